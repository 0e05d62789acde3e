/*
 * Walks a string one code point at a time from a single position. The three has-checks are the
 * same test, and all the next-variants advance that one position.
 */
package app.ui

class CharCursor(private val text: String = "") {
    private var position = 0
    fun hasMore(): Boolean = position < text.length
    fun hasNext(): Boolean = position < text.length
    fun hasNextChar(): Boolean = position < text.length
    /**
     * A surrogate pair is one step, so the position moves by two and the full code point is
     * returned. Past the end, codePointAt throws, so check first.
     */
    fun next(): Int {
        val c = text.codePointAt(position)
        position += Character.charCount(c)
        return c
    }
    fun nextChar(): Int = next()
    fun nextCode(): Int = next()
    fun nextCodePoint(): Int = next()
}
