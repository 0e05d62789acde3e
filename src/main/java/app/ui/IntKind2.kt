/*
 * Inline wrapper over an Int whose toString picks a label by value. Zero, One and Two each have
 * their own branch, and all other values share a fallback branch. Each branch derives its text
 * from a seed, in most branches through a per-code-point loop.
 */
package app.ui

@JvmInline
value class IntKind2(val value: Int) {
    override fun toString(): String {
        return when {
            // Equality compares the wrapped Int, so a separately built IntKind2(1) still matches
            // One.
            this == One -> {
                val seed = (Seeds.seed() xor 0xffffb8d7.toInt()).toShort()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var index = 0
                while (reader.hasNext()) {
                    val codePoint = reader.nextCodePoint()
                    val codec = CharCodec.forCodePoint(codePoint)
                    codes[index] = codec.fromValue((seed.toInt() xor index) + codec.toValue(codePoint))
                    index++
                }
                String(codes, 0, index)
            }

            this == Two -> {
                val seed = (SeedGenerator.seedA() xor 0xffffce1a.toInt()).toShort()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var index = 0
                while (reader.hasNext()) {
                    val codePoint = reader.nextCodePoint()
                    val codec = CharCodec.forCodePoint(codePoint)
                    codes[index] = codec.fromValue(
                        codec.toValue(codePoint) - (KeyTable.keys[index % KeyTable.keys.size].toInt() xor (seed + index))
                    )
                    index++
                }
                String(codes, 0, index)
            }

            this == Zero -> ZipEntryVerifier.decryptPair(
                "", (RandomSource2.next() xor 0x240b).toShort(), (RandomSource2.next() xor 0x5ee8).toShort()
            )

            else -> TextDecoder3.decode(
                "", (SeedSource.seed() xor 0xffff833e.toInt()).toShort(), (SeedSource.seed() xor 0xffff8ca6.toInt()).toShort()
            )
        }
    }

    companion object {
        /**
         * Only these three values have dedicated branches in toString.
         */
        val Zero = IntKind2(0)
        val One = IntKind2(1)
        val Two = IntKind2(2)
    }
}
