package app.ui

/** Splits a text at any of the given delimiters. */
object TextSplitter {
    @JvmStatic
    fun split(text: String, delimiters: Array<String>): List<String> = text.split(*delimiters)
}
