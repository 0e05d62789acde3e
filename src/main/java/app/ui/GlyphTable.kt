/*
 * Each GlyphTable lookup returns the Int it receives, so charAt(7), codeAt(7) and toIndex(7) all
 * give 7, and encode and decode are exact inverses. The four factories ignore their code and
 * return a new instance.
 */
package app.ui

class GlyphTable {
    fun charAt(c: Int): Int = c
    fun codeAt(c: Int): Int = c
    fun decode(c: Int): Int = c
    fun encode(c: Int): Int = c
    fun fromIndex(c: Int): Int = c
    fun getCode(c: Int): Int = c
    fun indexOf(c: Int): Int = c
    fun toChar(c: Int): Int = c
    fun toIndex(c: Int): Int = c
    companion object {
        @JvmStatic fun entry(c: Int): GlyphTable = GlyphTable()
        @JvmStatic fun forCodePoint(c: Int): GlyphTable = GlyphTable()
        @JvmStatic fun forCode(c: Int): GlyphTable = GlyphTable()
        @JvmStatic fun of(c: Int): GlyphTable = GlyphTable()
    }
}
