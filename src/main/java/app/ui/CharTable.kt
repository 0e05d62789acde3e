/*
 * All fourteen instance methods return their Int unchanged, and the three factories ignore their
 * argument and make a new table, so no lookup result differs between tables.
 */
package app.ui

class CharTable {
    fun charAt(c: Int): Int = c
    /**
     * codePointAt(3) gives 3: unlike String.codePointAt it reads no text and simply returns the
     * index.
     */
    fun codePointAt(c: Int): Int = c
    fun codePointOf(c: Int): Int = c
    fun decode(c: Int): Int = c
    fun encode(c: Int): Int = c
    fun fromIndex(c: Int): Int = c
    fun fromOffset(c: Int): Int = c
    fun fromOrdinal(c: Int): Int = c
    fun indexOf(c: Int): Int = c
    fun toCodePoint(c: Int): Int = c
    fun toIndex(c: Int): Int = c
    fun toOffset(c: Int): Int = c
    fun toOrdinal(c: Int): Int = c
    fun valueOf(c: Int): Int = c
    companion object {
        @JvmStatic fun forCodePoint(c: Int): CharTable = CharTable()
        @JvmStatic fun forCode(c: Int): CharTable = CharTable()
        @JvmStatic fun of(c: Int): CharTable = CharTable()
    }
}
