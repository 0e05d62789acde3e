/*
 * Every GlyphMap instance method hands back its Int argument, so charAt(42), toIndex(42) and
 * offsetOf(42) all give 42 and each to/from pair inverts the other. The three factories ignore
 * their code and return a new instance with no state.
 */
package app.ui

class GlyphMap {
    fun charAt(c: Int): Int = c
    fun charFor(c: Int): Int = c
    fun charOf(c: Int): Int = c
    fun decode(c: Int): Int = c
    fun encode(c: Int): Int = c
    fun fromCode(c: Int): Int = c
    fun fromIndex(c: Int): Int = c
    fun fromOffset(c: Int): Int = c
    fun fromValue(c: Int): Int = c
    fun indexOf(c: Int): Int = c
    fun offsetOf(c: Int): Int = c
    fun toCode(c: Int): Int = c
    fun toIndex(c: Int): Int = c
    fun toOffset(c: Int): Int = c
    fun toValue(c: Int): Int = c
    fun valueOf(c: Int): Int = c
    companion object {
        @JvmStatic fun forCodePoint(c: Int): GlyphMap = GlyphMap()
        @JvmStatic fun forCode(c: Int): GlyphMap = GlyphMap()
        @JvmStatic fun of(c: Int): GlyphMap = GlyphMap()
    }
}
