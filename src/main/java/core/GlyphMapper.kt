package core

class GlyphMapper {
    fun fromOffset(c: Int): Int = c
    fun toOffset(c: Int): Int = c
    companion object {
        @JvmStatic fun forCodePoint(c: Int): GlyphMapper = GlyphMapper()
    }
}
