package core

class CharCodec {
    fun fromCode(c: Int): Int = c
    fun toCode(c: Int): Int = c
    companion object {
        @JvmStatic fun of(c: Int): CharCodec = CharCodec()
        @JvmStatic fun forCodePoint(c: Int): CharCodec = CharCodec()
        @JvmStatic fun forChar(c: Int): CharCodec = CharCodec()
    }
}
