/*
 * Wraps an Int as an inline value class with three named constants. toString renders each constant
 * through its own string-decoding routine and sends any other value to a separate fallback.
 */
package app.ui

@Marker4
@JvmInline
value class ResultCode(
    private val value: Int,
) {
    companion object {
        val One = ResultCode(1)

        val Two = ResultCode(2)

        val Zero = ResultCode(0)
    }

    override fun toString(): String =
        when (this) {
            One ->
                TextDecoder.decode(
                    "",
                    (PcgRandom.nextInt() xor 0xffffca46.toInt()).toShort(),
                    (PcgRandom.nextInt() xor 0xffff99cd.toInt()).toShort()
                )
            Two ->
                StringCipher.decodeSingle(
                    "",
                    (KeyProvider.nextInt() xor 0xffffe119.toInt()).toShort()
                )
            Zero -> {
                val baseKey = (RandomSource2.nextInt() xor 0x91c).toShort()
                val stepKey = (RandomSource2.nextInt() xor 0x388e).toShort()
                val codes = IntArray("".length)
                val reader = CharReader("")
                var count = 0
                while (reader.hasNext()) {
                    val code = reader.next()
                    val decoder = CharDecoder.of(code)
                    // Each code point gets (index * stepKey xor baseKey) added; with index 2,
                    // stepKey 3 and baseKey 1 that is 6 xor 1 = 7.
                    codes[count] = decoder.fromCode((count * stepKey xor baseKey.toInt()) + decoder.toCode(code))
                    count++
                }
                String(codes, 0, count)
            }
            else ->
                StringCipher.decodePair(
                    "",
                    (SeedProvider.nextInt() xor 0xffffd87f.toInt()).toShort(),
                    (SeedProvider.nextInt() xor 0xffffb5ba.toInt()).toShort()
                )
        }
}
