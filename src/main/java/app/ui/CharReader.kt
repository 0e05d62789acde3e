/*
 * Reads a string code point by code point, and nextChar, nextCode and nextCodePoint all move
 * next's single position, so mixing them skips nothing.
 */
package app.ui

class CharReader(private val text: String = "") {
    private var position = 0
    fun hasNext(): Boolean = position < text.length
    fun next(): Int {
        val c = text.codePointAt(position)
        position += Character.charCount(c)
        return c
    }
    fun nextChar(): Int = next()
    fun nextCode(): Int = next()
    fun nextCodePoint(): Int = next()
}
