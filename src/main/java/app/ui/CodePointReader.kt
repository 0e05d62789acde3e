/*
 * Reads text one code point at a time; every has-method checks the same bound and every read
 * method goes through next.
 */
package app.ui

class CodePointReader(private val text: String = "") {
    private var position = 0
    fun hasMore(): Boolean = position < text.length
    fun hasNext(): Boolean = position < text.length
    fun hasNextCodePoint(): Boolean = position < text.length
    /**
     * A surrogate pair comes back as one value: for "a" followed by U+1F600, calls return 0x61,
     * then 0x1F600, and position goes 0, 1, 3.
     */
    fun next(): Int {
        val c = text.codePointAt(position)
        position += Character.charCount(c)
        return c
    }
    fun nextChar(): Int = next()
    fun nextCode(): Int = next()
    fun nextCodePoint(): Int = next()
    fun read(): Int = next()
}
