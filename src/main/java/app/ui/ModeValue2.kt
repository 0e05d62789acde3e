/*
 * Wraps an Int mode in an inline value class. Named constants cover 1 through 6, with Unspecified
 * at Int.MIN_VALUE. toString maps the raw value to a text label through describe.
 */
package app.ui

@JvmInline
value class ModeValue2(val raw: Int) {

    /**
     * Builds the label anew on every call; nothing is cached.
     */
    override fun toString(): String = describe(raw)

    companion object {
        val One: ModeValue2 = ModeValue2(1)

        val Two: ModeValue2 = ModeValue2(2)

        val Three: ModeValue2 = ModeValue2(3)

        val Four: ModeValue2 = ModeValue2(4)

        val Five: ModeValue2 = ModeValue2(5)

        val Six: ModeValue2 = ModeValue2(6)

        // Int.MIN_VALUE sits outside 1..6, so it cannot collide with a named mode.
        val Unspecified: ModeValue2 = ModeValue2(Int.MIN_VALUE)

        // Each branch decodes the label of its value.
        private fun describe(i: Int): String = when (i) {

            1 -> AppInitializer.decode("", (ValueProducer1.seed() xor 0x2445).toShort(), (ValueProducer1.seed() xor 0x8d8).toShort())

            2 -> {
                // Both shifts come from the same Seeds.seed() value, each XORed with its own
                // constant and cut to a Short.
                val seed = (Seeds.seed() xor 0xffffcb5b.toInt()).toShort()
                val seed2 = (Seeds.seed() xor 0xffffc1d4.toInt()).toShort()
                // The output array is sized by the source length; k counts the filled slots, so
                // String(chars, 0, k) keeps only those.
                val chars = IntArray("".length)
                val o = StringCursor("")
                var k = 0
                while (o.hasNext()) {
                    val cp = o.nextCode()
                    val decoder = CharDecoder.of(cp)
                    // At index k each code point moves by seed2 - seed - k; for k = 2 that is
                    // seed2 - seed - 2.
                    chars[k] = decoder.fromValue(decoder.toValue(cp) - (seed + k) + seed2)
                    k++
                }
                String(chars, 0, k)
            }

            3 -> StringKeyFactory.decodeLegacy("", (SeedSource.seed() xor 0xffff9d39.toInt()).toShort())

            4 -> {
                val seed = (Seeds.seed() xor 0xfffff5a9.toInt()).toShort()
                val chars = IntArray("".length)
                val o = StringCursor("")
                var k = 0
                while (o.hasNext()) {
                    val cp = o.nextCode()
                    val decoder = CharDecoder.of(cp)
                    // The shift is seed XOR k, so it changes bit by bit with the index rather than
                    // growing steadily.
                    chars[k] = decoder.fromValue((seed.toInt() xor k) + decoder.toValue(cp))
                    k++
                }
                String(chars, 0, k)
            }

            5 -> CryptoUtils.decode("", (KeySeed.seed() xor 0xfffff6c1.toInt()).toShort())

            6 -> CacheUtils.decodeWithOffset("", (RandomSource2.seed() xor 0x4a08).toShort(), (RandomSource2.seed() xor 0xe7).toShort())

            // Matched against Unspecified's raw value; raw values outside 1..6 other than
            // Int.MIN_VALUE fall to the else branch.
            Unspecified.raw -> ZipEntryVerifier.decryptString("", (SeedGenerator.seed() xor 0xfffff8a0.toInt()).toShort(), (SeedGenerator.seed() xor 0xffffeeb8.toInt()).toShort())

            else -> {
                // This fallback applies to every raw value without a named constant.
                val seed = (KeySeed.seed() xor 0xffff861d.toInt()).toShort()
                val chars = IntArray("".length)
                val o = StringCursor("")
                var k = 0
                while (o.hasNext()) {
                    val cp = o.nextCode()
                    val decoder = CharDecoder.of(cp)
                    // Subtracts seed twice plus the index; for k = 1 the shift is -(2 * seed + 1).
                    chars[k] = decoder.fromValue(decoder.toValue(cp) - (seed + seed + k))
                    k++
                }
                String(chars, 0, k)
            }
        }
    }
}
