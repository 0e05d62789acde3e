/*
 * Sums two TextMetrics objects so they measure as one: each width and height query, with or
 * without an orientation, adds the two parts' results for the same density. Equality and hashing
 * follow the pair of parts in order, and toString wraps both parts in a built string ending in a
 * closing parenthesis.
 */
package app.ui

/**
 * Composes two [TextMetrics] measurables end-to-end.
 */
@Stable
class CombinedMeasurable(
    private val first: TextMetrics,
    private val second: TextMetrics
) : TextMetrics {

    /**
     * For example, part widths of 40 and 25 give 65.
     */
    override fun width(fontMetrics: Density): Int =
        first.width(fontMetrics) + second.width(fontMetrics)

    override fun widthWith(fontMetrics: Density, orientation: Direction2): Int =
        first.widthWith(fontMetrics, orientation) + second.widthWith(fontMetrics, orientation)

    override fun height(fontMetrics: Density): Int =
        first.height(fontMetrics) + second.height(fontMetrics)

    override fun heightWith(fontMetrics: Density, orientation: Direction2): Int =
        first.heightWith(fontMetrics, orientation) + second.heightWith(fontMetrics, orientation)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedMeasurable) return false
        return other.first == first && other.second == second
    }

    /**
     * Order matters: swapping the parts usually changes the hash, matching equals, which also
     * compares the parts in order.
     */
    override fun hashCode(): Int = first.hashCode() + second.hashCode() * 31

    override fun toString(): String {
        val builder = StringBuilder(StringDecoderD.decode("9", (SeedGenerator2.next() xor 0x6acd).toShort()))
            .append(first)
        // Decodes the obfuscated text placed between the two parts
        val key = (SeedSource.next() xor 0xffffeafc.toInt()).toShort()
        val codes = IntArray("".length)
        val iterator = CodePointIterator("")
        var index = 0
        while (iterator.hasNext()) {
            val codePoint = iterator.nextCodePoint()
            val codec = GlyphCodec.forCodePoint(codePoint)
            codes[index] = codec.fromValue(
                codec.toValue(codePoint) - (KeyTable.KEYS[index % KeyTable.KEYS.size].toInt() xor (key + index))
            )
            index++
        }
        // The result is the prefix, first, the decoded middle text, second, then ')'.
        return builder.append(String(codes, 0, index)).append(second).append(')').toString()
    }
}
