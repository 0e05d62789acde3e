/*
 * Holds a validated pair of ints: construction fails through failIllegalArgument when first is
 * negative or last is below first, each with a message built at runtime. For example, (2, 5)
 * passes, (-1, 4) fails the first check and (3, 1) fails the second. toString puts first and last
 * between built text and a closing parenthesis.
 */
package app.ui

data class IntRange2(val first: Int, val last: Int) {

    init {
        if (first < 0) {
            // Key and step come from the seed source at call time, and the loop below depends on
            // both.
            val key = (Seeds.nextSeed() xor 0xffffb6f5.toInt()).toShort()
            val step = (Seeds.nextSeed() xor 0xffffcc16.toInt()).toShort()
            // Decodes the failure message code point by code point.
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNext()) {
                val codePoint = reader.nextCodePoint()
                val mapper = GlyphMapper.of(codePoint)
                // The index shift is (index * step) xor key, since infix xor binds looser than
                // multiplication.
                codes[index] = mapper.fromIndex(mapper.toIndex(codePoint) - (index * step xor key.toInt()))
                index++
            }
            failIllegalArgument(String(codes, 0, index))
        }
        // Runs only once first is non-negative; equal bounds such as (4, 4) pass.
        if (last < first) {
            failIllegalArgument(
                DecodeException.decode(
                    "",
                    (SaltSource.nextSalt() xor 0x7fb5).toShort(),
                    (SaltSource.nextSalt() xor 0x4a09).toShort()
                )
            )
        }
    }

    override fun toString(): String {
        // Output order is prefix, first, separator, last, then ')'.
        return StringBuilder(T_MINE2.cacheKey2("", (KeyTable.nextKey() xor 0xffffdd9c.toInt()).toShort())).append(first)
            .append(
                Chunk.decode("", (SpotColor.nextState() xor 0xcf2).toShort())
            ).append(
                last
            ).append(')').toString()
    }
}
