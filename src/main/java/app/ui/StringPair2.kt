package app.ui

/** A text with its screen-reader description. */
class StringPair2(private val text: String, private val description: String) {

    fun detailText(): String = text

    fun detailDescription(): String = description

    /** The pair for [text], read out as it is shown. */
    fun make(text: String): StringPair2 = StringPair2(text, text)

    companion object {
        @JvmField
        val EMPTY = StringPair2("", "")
    }
}
