package app.ui

object Constants15 {

    @JvmField
    val EMPTY_VALUE: String

    init {
        val firstMask = CipherSeed.next() xor (0x3b823d6e xor 0x4b740b91)
        val secondMask = 0x323120a2 xor 0x32316343
        val shift = (CipherSeed.next() xor firstMask).toShort()
        val step = (CipherSeed.next() xor secondMask).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = GlyphCodec.of(codePoint)
            val index = codec.toIndex(codePoint)
            codes[count] = codec.fromIndex(
                (CipherKey.VALUES[count % CipherKey.VALUES.size] xor (shift + shift + count * step)) + index
            )
            count++
        }
        EMPTY_VALUE = String(codes, 0, count)
    }
}
