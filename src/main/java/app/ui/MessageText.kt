package app.ui

/** Formats a message whose parts are hidden strings (GUIDE rule 1): the text is given back as it is. */
object MessageText {
    fun format(text: String): String = text
}
