package app.ui

/**
 * Builds packed Long ranges from two non-negative ints, clamps a range into bounds and slices text
 * by a range; TextRange3 reads and converts the packed values.
 */
object LongRanges {
    fun packSingle(value: Int): Long = createRange(value, value)

    fun clampRange(range: Long, min: Int, max: Int): Long {
        val clamped =
            TextRange3.getStart(range).coerceAtLeast(min).coerceAtMost(max)

        val modified =
            TextRange3.getEnd(range).coerceAtLeast(min).coerceAtMost(max)

        // When neither end moved, the original range is returned and no new value is built.
        return if (
            clamped != TextRange3.getStart(range)
            || modified != TextRange3.getEnd(range)
        ) {
            createRange(clamped, modified)
        } else range
    }

    // Packs the first value into the high 32 bits and the second into the low 32 bits.
    fun packRange(first: Int, second: Int): Long {
        if (!(first >= 0 && second >= 0)) {
            ArgumentChecks.fail("" + first + "" + second + ']')
        }

        // For (2, 5) this gives 0x0000000200000005.
        return first.toLong() shl 32 or
                (second.toLong() and 0xffffffffL)
    }

    fun createRange(first: Int, second: Int): Long =
        TextRange3.fromPacked(packRange(first, second))

    /**
     * Using min and max means a range whose start is after its end still slices forward.
     */
    fun formatRange(string: CharSequence, range: Long): String =
        string.substring(
            TextRange3.getMin(range),
            TextRange3.getMax(range),
        )
}
