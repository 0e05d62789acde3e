package support

/** A text that a dialog builder shows (title, message, action), as it was given. */
class TextSource private constructor(val text: CharSequence?) {
    override fun toString(): String = text?.toString() ?: ""

    companion object {
        @JvmStatic
        fun of(text: CharSequence?): TextSource = TextSource(text)
    }
}
