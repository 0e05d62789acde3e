/*
 * Every Glyph method returns its Int argument unchanged, so encode(65) and decode(65) both give
 * 65; of ignores its code and builds a new Glyph.
 */
package app.ui

class Glyph {
    fun decode(c: Int): Int = c
    fun encode(c: Int): Int = c
    fun fromCode(c: Int): Int = c
    fun fromIndex(c: Int): Int = c
    fun fromValue(c: Int): Int = c
    fun toCode(c: Int): Int = c
    fun toIndex(c: Int): Int = c
    fun toValue(c: Int): Int = c
    companion object {
        @JvmStatic fun of(c: Int): Glyph = Glyph()
    }
}
