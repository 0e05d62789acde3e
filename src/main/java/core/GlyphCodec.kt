package core

class GlyphCodec {
    fun decode(c: Int): Int = c
    fun encode(c: Int): Int = c
    companion object {
        @JvmStatic fun of(c: Int): GlyphCodec = GlyphCodec()
    }
}
