/*
 * Merges two TextMetrics so that each intrinsic width or height query returns the larger of the
 * two answers, passing density and direction to both unchanged. Equality and hashing use both
 * parts in order, so a pair and its swap are different objects.
 */
package app.ui

/**
 * Combines two [TextMetrics], reporting the larger value of each.
 */
private class IntrinsicsPair(
    val first: TextMetrics,
    val second: TextMetrics
) : TextMetrics {

    override fun minIntrinsicWidth(density: Density) =
        maxOf(
            first.minIntrinsicWidth(density),
            second.minIntrinsicWidth(density)
        )

    override fun maxIntrinsicWidth(density: Density, direction: DirectionMode) =
        maxOf(
            first.maxIntrinsicWidth(density, direction),
            second.maxIntrinsicWidth(density, direction)
        )

    override fun minIntrinsicHeight(density: Density) =
        maxOf(
            first.minIntrinsicHeight(density),
            second.minIntrinsicHeight(density)
        )

    override fun maxIntrinsicHeight(density: Density, direction: DirectionMode) =
        maxOf(
            first.maxIntrinsicHeight(density, direction),
            second.maxIntrinsicHeight(density, direction)
        )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IntrinsicsPair) return false
        // Order matters: a pair (a, b) equals another pair only if the other pair's first is a and
        // its second is b, so (b, a) is not equal.
        return other.first == first && other.second == second
    }

    /**
     * Equal pairs have equal parts and so equal hashes. Swapping usually changes the hash: part
     * hashes 1 and 2 give 63, while the swapped pair gives 32.
     */
    override fun hashCode() = first.hashCode() + 31 * second.hashCode()

    override fun toString(): String {
        // Decode the prefix one code point at a time
        val key = (XorSeed.seed() xor 0xffff966f.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var i = 0
        while (reader.hasMore()) {
            val codePoint = reader.nextCodePoint()
            val shifter = CharShifter.of(codePoint)
            codes[i] = shifter.fromCode((key.toInt() xor i) + shifter.toCode(codePoint))
            i++
        }
        // Only the first i slots, the ones the loop filled, form the prefix.
        val prefix = String(codes, 0, i)
        // The result is the prefix, then first, a separator, second and a closing parenthesis.
        return prefix + first + LabelCrypt.decode("", (ShiftSeed.seed() xor 0x2cb).toShort()) +
            second + ')'
    }
}
