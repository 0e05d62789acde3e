/*
 * Wraps an Int level whose toString builds a label chosen per constant. ONE rebuilds its text
 * inline by shifting code points. TWO through EIGHT each call a different decoder with seeds
 * derived from seed sources. Every other value uses a two-seed decoder.
 */
package app.ui

@JvmInline
value class Level2(val value: Int) {
    /**
     * Matching uses value equality, so any Level2 wrapping 1 takes the ONE branch, not only the
     * companion instance.
     */
    override fun toString(): String = when {
        this == ONE -> {
            val s = (SeedSource2.value() xor 0xffffd361.toInt()).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var i = 0
            while (reader.hasMore()) {
                val code = reader.nextCode()
                val mapper = CharMapper.forCode(code)
                // For s = 3 and i = 2, the mapped code drops by 3 + 3 + 2 = 8, and the shift grows
                // by one per position.
                codes[i] = mapper.fromCode(mapper.toCode(code) - (s + s + i))
                i++
            }
            String(codes, 0, i)
        }

        this == TWO -> DexStringLoader.loadStaticString("", (SeedSource.value() xor 0xffffe796.toInt()).toShort())
        this == THREE -> StringDecoder4.decryptString("", (XorDecoder.byte() xor 0xeab).toShort())
        this == FOUR -> DiagnosticDecoder.decode(
            "",
            (XorDecoder.byte() xor 0x1d12).toShort(),
            (XorDecoder.byte() xor 0x334).toShort()
        )

        this == FIVE -> AppStringDecoders.getStatusCode("", (SeedSource4.value() xor 0x28c).toShort())
        this == SIX -> AppStringDecoder.decodeString(
            "",
            (XorDecoder.byte() xor 0x5190).toShort(),
            (XorDecoder.byte() xor 0x33cd).toShort()
        )

        this == SEVEN -> CryptoUtils2.decodeString("", (SeedSource4.value() xor 0x73f1).toShort())
        this == EIGHT -> ShortPairDecoder.decode(
            "",
            (SeedSource3.value() xor 0xffff8c51.toInt()).toShort(),
            (SeedSource3.value() xor 0xffffb63f.toInt()).toShort()
        )

        else -> CryptoUtils2.decodeString(
            "",
            (SeedSource.value() xor 0xffffe979.toInt()).toShort(),
            (SeedSource.value() xor 0xffff9a33.toInt()).toShort()
        )
    }

    override fun hashCode() = value.hashCode()
    /**
     * Eight named levels, values 1 to 8; any other value falls to the else branch of toString.
     */
    companion object {
        val ONE = Level2(1)
        val TWO = Level2(2)
        val THREE = Level2(3)
        val FOUR = Level2(4)
        val FIVE = Level2(5)
        val SIX = Level2(6)
        val SEVEN = Level2(7)
        val EIGHT = Level2(8)
    }
}
