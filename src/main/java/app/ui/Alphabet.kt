/*
 * All four conversions return their Int unchanged, and forCodePoint ignores its argument and makes
 * a new instance.
 */
package app.ui

class Alphabet {
    fun fromIndex(c: Int): Int = c
    fun fromOffset(c: Int): Int = c
    fun toIndex(c: Int): Int = c
    fun toOffset(c: Int): Int = c
    companion object {
        @JvmStatic fun forCodePoint(c: Int): Alphabet = Alphabet()
    }
}
