/*
 * Combines two EdgeSources by subtracting the second's edge from the first's on each side, with a
 * floor of zero through ArrayUtils.coerceAtLeast. Equality and hashing depend on both sources, in
 * order.
 */
package app.ui

class SubtractedIntrinsicMeasurePolicy(
    private val first: EdgeSource,
    private val second: EdgeSource
) : EdgeSource {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SubtractedIntrinsicMeasurePolicy) {
            return false
        }
        return other.first == first && other.second == second
    }

    /**
     * Order matters: swapping first and second generally changes the hash, and equals also treats
     * swapped pairs as different.
     */
    override fun hashCode(): Int {
        return first.hashCode() * 31 + second.hashCode()
    }

    override fun toString(): String {
        return StringBuilder(
            TextCipher.decode(
                "!",
                (CipherKeys.get() xor 0xfffff16f.toInt()).toShort(),
                (CipherKeys.get() xor 0xffff92f3.toInt()).toShort()
            )
        ).append(first)
            .append(StringMask.unmask("", (MaskKeys.get() xor 0x4a66).toShort()))
            .append(second)
            .append(')')
            .toString()
    }

    /**
     * For example, tops of 10 and 4 give 6, while tops of 10 and 12 give -2, which is raised to 0.
     */
    override fun top(scale: PixelScale): Int {
        return ArrayUtils.coerceAtLeast(first.top(scale) - second.top(scale), 0)
    }

    /**
     * The same direction is passed to both sources for the horizontal sides.
     */
    override fun left(scale: PixelScale, direction: Direction): Int {
        return ArrayUtils.coerceAtLeast(first.left(scale, direction) - second.left(scale, direction), 0)
    }

    override fun bottom(scale: PixelScale): Int {
        return ArrayUtils.coerceAtLeast(first.bottom(scale) - second.bottom(scale), 0)
    }

    override fun right(scale: PixelScale, direction: Direction): Int {
        return ArrayUtils.coerceAtLeast(first.right(scale, direction) - second.right(scale, direction), 0)
    }
}
