/*
 * Wraps a packed Long as a key and turns known keys into text. high reads the upper 32 bits. The
 * companion defines four packed constants, and describe maps each of them, by exact equality
 * through sameKey, to its own computed string. Any other value gets a separate formula, and
 * toString delegates to describe.
 */
package app.ui

// The low 32 bits and the high 32 bits of the key are packed into one Long.
@JvmInline
value class ResourceKey(val packed: Long)
{
    val high: Int
        get() = (packed ushr 0x20).toInt()

    override fun toString(): String = describe(packed)

    companion object
    {
        // For example, zero is 0x0000000300000000 with high 3. One and two are 0x0000000300000001
        // and 0x0000000300000002, and three is 0x0000000400000003, with high 4.
        val zero: Long = raw((0L and 0xFFFFFFFFL) or (3L shl 32))

        val one: Long = raw((1L and 0xFFFFFFFFL) or (3L shl 32))

        val two: Long = raw((2L and 0xFFFFFFFFL) or (3L shl 32))

        val three: Long = raw((3L and 0xFFFFFFFFL) or (4L shl 32))

        // Returns its argument unchanged, so each constant is just the packed bit pattern.
        fun raw(high: Long): Long = high

        fun noop() = Unit

        // sameKey compares the whole Long, so a value with a matching high half but a different
        // low half falls to the else branch.
        fun describe(packed: Long): String = when
        {
            sameKey(packed, zero)  -> StringCipher.decode(
                "",
                (PcgRandom.nextShort().toInt() xor 0xffffed41.toInt()).toShort(),
                (PcgRandom.nextShort().toInt() xor 0xffffdb09.toInt()).toShort()
            )

            sameKey(packed, one)   -> CryptoUtil.decodeWithKeys(
                "",
                (SeedGenerator.nextShort().toInt() xor 0xffff8bae.toInt()).toShort(),
                (SeedGenerator.nextShort().toInt() xor 0xffffd519.toInt()).toShort()
            )

            sameKey(packed, two)   ->
            {
                val key = (SeedGenerator2.getShort().toInt() xor 0x395).toShort()
                val codes = IntArray("".length)
                val cursor = CodePointCursor("")
                var index = 0
                while (cursor.hasNext())
                {
                    val code = cursor.next()
                    val mapper = Durations.describe(code)
                    // Subtracts twice the key plus the position from the mapper's number for each
                    // code.
                    codes[index] = mapper.decodeIdentifier(mapper.serializeHtml(code) - (key + key + index))
                    index++
                }
                String(codes, 0, index)
            }

            sameKey(packed, three) -> OffsetDecoder.decode(
                "",
                (SeedGenerator2.getShort().toInt() xor 0x7b0e).toShort()
            )

            else                   ->
            {
                val key = (RandomSource.nextShort().toInt() xor 0xffff881a.toInt()).toShort()
                val codes = IntArray("".length)
                val cursor = CodePointCursor("")
                var index = 0
                while (cursor.hasNext())
                {
                    val code = cursor.next()
                    val mapper = Durations.describe(code)
                    // Adds twice the key and the position to the mapper's number for each code.
                    codes[index] = mapper.decodeIdentifier(key + key + index + mapper.serializeHtml(code))
                    index++
                }
                String(codes, 0, index)
            }
        }

        fun sameKey(
            first: Long,
            second: Long,
        ): Boolean = (first == second)
    }
}
