package app.ui

import android.widget.EditText
import android.widget.TextView

/** Shows [text] in the view. */
fun TextView.applyText(text: CharSequence?) {
    this.text = text
}

/** Puts [text] in place of the field's whole text. */
fun EditText.replaceText(text: CharSequence) {
    this.text.replace(0, this.text.length, text)
}

/** Shows [text] in the view, or hides the view where there is none (a page's button without an action). */
fun TextView.setTextWithFlags(text: CharSequence?) {
    this.text = text
    visibility = if (text == null) android.view.View.GONE else android.view.View.VISIBLE
}
