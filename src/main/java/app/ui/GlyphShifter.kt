/*
 * Every GlyphShifter method returns its Int unchanged, so fromOffset(offsetOf(5)) is 5; both
 * factories ignore their code and build a new, stateless instance.
 */
package app.ui

class GlyphShifter {
    fun charOf(c: Int): Int = c
    fun fromCodePoint(c: Int): Int = c
    fun fromIndex(c: Int): Int = c
    fun fromOffset(c: Int): Int = c
    fun offsetOf(c: Int): Int = c
    fun toCodePoint(c: Int): Int = c
    fun toIndex(c: Int): Int = c
    companion object {
        @JvmStatic fun forCodePoint(c: Int): GlyphShifter = GlyphShifter()
        @JvmStatic fun of(c: Int): GlyphShifter = GlyphShifter()
    }
}
