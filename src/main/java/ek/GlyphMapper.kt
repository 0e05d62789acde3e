package ek

class GlyphMapper {
    fun fromIndex(c: Int): Int = c
    fun toIndex(c: Int): Int = c
    companion object {
        @JvmStatic fun of(c: Int): GlyphMapper = GlyphMapper()
    }
}
