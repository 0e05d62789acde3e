package vh

/** Reads a text code point by code point (the hidden strings' loops, GUIDE rule 1). */
class _u1ad1u1ac0_(private val text: String) {
    private var index = 0

    fun ____193(): Boolean = index < text.length

    fun `_᫓___22`(): Int = text.codePointAt(index).also { index += Character.charCount(it) }
}
