/*
 * Wraps an Int mode in an inline value class with constants 0 and 1, and renders it as text
 * through a different decoder and seed-derived key for zero, one and any other value.
 */
package app.ui

@JvmInline
value class InlineMode(val value: Int) {
    companion object {
        val ZERO = InlineMode(0)
        val ONE = InlineMode(1)
    }

    override fun toString(): String =
        when (value) {
            ZERO.value -> CryptoUtil.decode("", (PcgRandom.value() xor 0xffff97ce.toInt()).toShort())
            ONE.value -> {
                // The key is the seed xor a constant, cut to 16 bits.
                val key = (SeedGenerator2.value() xor 0x6c50).toShort()
                // Decode the name code point by code point
                val codePoints = IntArray("".length)
                val cursor = StringCursor("")
                var i = 0
                while (cursor.hasNext()) {
                    val cp = cursor.nextCode()
                    val decoder = CharDecoder.forCode(cp)
                    // Each output code point adds twice the key, its position and the decoder
                    // offset, so equal input characters at different positions give different
                    // output.
                    codePoints[i] = decoder.toChar(key + key + i + decoder.offset(cp))
                    i++
                }
                // Only the first i slots are filled, i being the count of code points read.
                String(codePoints, 0, i)
            }

            else -> ReflectionUtils2.decode("", (SlotStore.value() xor 7357).toShort(), (SlotStore.value() xor 22946).toShort())
        }
}
