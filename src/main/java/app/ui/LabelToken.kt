/*
 * Holds a string as a value object whose equality and hash come only from that string. Its
 * companion builds five shared instances once, each by running a key-dependent decoding of a
 * literal, and toString wraps the value between a decoded prefix and a decoded suffix.
 */
package app.ui

class LabelToken(val value: String) {
    /**
     * The private fields are built when the companion initializes, in declaration order, so their
     * key calls run in that order; the getters only return the stored instances.
     */
    companion object DimensionDefaults {
        private val zero: LabelToken = LabelToken(
            run {
                // The key is the next RandomSource2 state, masked and cut to 16 bits.
                val k = (RandomSource2.advanceState() xor 0x4222).toShort()
                // The buffer is sized by the literal's char count, which is never below its code
                // point count, so writes at i stay in range.
                val buf = IntArray("".length)
                var i = 0
                with(StringCursor("")) {
                    while (hasNext()) {
                        val cp = nextCodePoint()
                        val d = CharDecoder.of(cp)
                        // The shift grows with position: with k = 10, the third code point has 12
                        // subtracted in CharDecoder's value space.
                        buf[i] = d.decode(d.value(cp) - (k + i))
                        i++
                    }
                }
                // Only the first i slots are used, dropping any spare slots left by surrogate
                // pairs.
                String(buf, 0, i)
            }
        )

        /**
         * first and second share the Constants.key() source but use different masks and decoders.
         */
        private val first: LabelToken = LabelToken(StringDecoderD.decode("", (Constants.key() xor 0x338D).toShort()))

        private val second: LabelToken = LabelToken(StringDecoder2.decode("", (Constants.key() xor 0x326F).toShort()))

        private val third: LabelToken = LabelToken(
            run {
                // Two keys are taken; each code point is shifted by k plus its index, minus l.
                val k = (SeededRandom.key() xor 0xFFFF_BE3A.toInt()).toShort()
                val l = (SeededRandom.key() xor 0xFFFF_8039.toInt()).toShort()
                val buf = IntArray("".length)
                var i = 0
                with(StringCursor("")) {
                    while (hasNext()) {
                        val cp = nextCodePoint()
                        val d = CharDecoder.of(cp)
                        buf[i] = d.decode(d.value(cp) + (k + i) - l)
                        i++
                    }
                }
                String(buf, 0, i)
            }
        )

        /**
         * Two masked SeedGenerator keys go to decryptString instead of an inline loop.
         */
        private val fourth: LabelToken = LabelToken(
            ZipEntryVerifier.decryptString(
                "",
                (SeedGenerator.key() xor 0xFFFF_9284.toInt()).toShort(),
                (SeedGenerator.key() xor 0xFFFF_EB2C.toInt()).toShort()
            )
        )

        @JvmStatic
        fun getZero(): LabelToken = zero

        @JvmStatic
        fun getThird(): LabelToken = third

        @JvmStatic
        fun getFourth(): LabelToken = fourth

        @JvmStatic
        fun getFirst(): LabelToken = first

        @JvmStatic
        fun getSecond(): LabelToken = second
    }
    /**
     * Compares value only, matching hashCode, so tokens from equal strings act as the same map
     * key.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LabelToken) return false
        return value == other.value
    }

    override fun hashCode(): Int = value.hashCode()
    override fun toString(): String {
        return TextJoin.appendAll(
            StringBuilder(MessageDecoder.decode("", (PcgRandom.key() xor 0xFFFF_DB04.toInt()).toShort())),
            value,
            run {
                val k = (RandomSource2.advanceState() xor 0x268).toShort()
                val buf = IntArray("".length)
                var i = 0
                with(StringCursor("")) {
                    while (hasNext()) {
                        val cp = nextCodePoint()
                        val d = CharDecoder.of(cp)
                        // Here the key is XORed with the index, so with k = 5, index 1 subtracts 4
                        // and index 2 subtracts 7.
                        buf[i] = d.decode(d.value(cp) - (k.toInt() xor i))
                        i++
                    }
                }
                String(buf, 0, i)
            }
        )
    }
}
