package app.ui

import android.widget.TextView

/** Shows [text] in [view], read out by the screen reader as [description] where one is given. */
fun setTextValue(view: TextView, text: CharSequence?, description: CharSequence?) {
    view.text = text
    view.contentDescription = description ?: text
}
