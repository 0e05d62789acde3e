/*
 * Keeps a list of IntRange2 entries and reports the smallest minimum and the largest maximum
 * across them. The list starts with a backing array of 16 slots and a count of zero. add returns
 * the range it creates, so a caller can later pass that range to remove.
 */
package app.ui

class RangeTracker {
    val ranges = ListHolder(arrayOfNulls<IntRange2>(16), 0)

    fun minStart(): Int {
        // The search starts from the first range, and any smaller minimum replaces result: ranges
        // 3..9 and 1..4 give 1.
        var result = ranges.first().minValue()
        ranges.forEach {
            if (it.minValue() < result) result = it.minValue()
        }
        // A negative smallest start is rejected through fail with the rebuilt message instead of
        // being returned.
        if (result < 0) {
            // Decode the encoded failure message
            val seed = (SeedGenerator.nextSeed() xor 0xffffbccc.toInt()).toShort()
            val encoded = ""
            val codes = IntArray(encoded.length)
            val source = CharSource(encoded)
            var index = 0
            while (source.hasNext()) {
                val codePoint = source.nextChar()
                val codec = CharCodec.of(codePoint)
                codes[index] = codec.fromCode(codec.toCode(codePoint) - (seed.toInt() xor index))
                index++
            }
            fail(String(codes, 0, index))
        }
        return result
    }

    fun maxEnd(): Int {
        // This mirrors minStart for maxima, so ranges 3..9 and 1..4 give 9, but no sign check is
        // made.
        var result = ranges.first().maxValue()
        ranges.forEach {
            if (it.maxValue() > result) result = it.maxValue()
        }
        return result
    }

    fun add(
        minValue: Int,
        maxValue: Int,
    ): IntRange2 {
        val range =
            IntRange2(
                minValue,
                maxValue,
            )
        ranges.add(range)
        return range
    }

    fun hasRanges(): Boolean = ranges.isNotEmpty()

    fun remove(range: IntRange2) {
        ranges.remove(range)
    }
}
