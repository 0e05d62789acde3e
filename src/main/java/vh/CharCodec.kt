package vh

class CharCodec {
    fun decode(c: Int): Int = c
    fun encode(c: Int): Int = c
    fun fromIndex(c: Int): Int = c
    fun fromInt(c: Int): Int = c
    fun toInt(c: Int): Int = c
    fun fromValue(c: Int): Int = c
    fun read(c: Int): Int = c
    fun toCodePoint(c: Int): Int = c
    fun toIndex(c: Int): Int = c
    fun toValue(c: Int): Int = c
    fun write(c: Int): Int = c
    companion object {
        @JvmStatic fun forChar(c: Int): CharCodec = CharCodec()
        @JvmStatic fun codecFor(c: Int): CharCodec = CharCodec()
        @JvmStatic fun forCodePoint(c: Int): CharCodec = CharCodec()
        @JvmStatic fun of(c: Int): CharCodec = CharCodec()
    }
}
