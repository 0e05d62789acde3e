/*
 * All thirteen instance methods return their Int unchanged, so no shift is applied: encode(100)
 * and decode(100) both give 100. The four factories ignore their argument and each returns a new
 * instance.
 */
package app.ui

class CharShift {
    fun charOf(c: Int): Int = c
    fun codeAt(c: Int): Int = c
    fun codePointOf(c: Int): Int = c
    fun decode(c: Int): Int = c
    fun encode(c: Int): Int = c
    fun fromIndex(c: Int): Int = c
    fun fromOffset(c: Int): Int = c
    fun fromValue(c: Int): Int = c
    fun offset(c: Int): Int = c
    fun toIndex(c: Int): Int = c
    fun toOffset(c: Int): Int = c
    fun toValue(c: Int): Int = c
    fun valueOf(c: Int): Int = c
    companion object {
        @JvmStatic fun forChar(c: Int): CharShift = CharShift()
        @JvmStatic fun forCodePoint(c: Int): CharShift = CharShift()
        @JvmStatic fun forCode(c: Int): CharShift = CharShift()
        @JvmStatic fun of(c: Int): CharShift = CharShift()
    }
}
