/*
 * Reads its text one code point at a time. hasMore and hasNext are the same test, and
 * nextCodePoint just calls nextChar and shares its position.
 */
package app.ui

class CharStream(private val text: String = "") {
    private var position = 0
    fun hasMore(): Boolean = position < text.length
    fun hasNext(): Boolean = position < text.length
    fun nextChar(): Int {
        val c = text.codePointAt(position)
        position += Character.charCount(c)
        return c
    }
    fun nextCodePoint(): Int = nextChar()
}
