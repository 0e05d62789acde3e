package core

import android.widget.TextView

/** Sets [text] on [view] only where it differs, so the cursor and the view's listeners are not disturbed. */
fun setTextIfChanged(view: TextView, text: String) {
    if (view.text.toString() != text) view.setText(text)
}
