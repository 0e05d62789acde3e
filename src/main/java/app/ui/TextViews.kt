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
