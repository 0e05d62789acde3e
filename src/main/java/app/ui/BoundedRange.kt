/*
 * Clamps, aligns and converts positions packed into a Long, where the high 32 bits hold one float
 * and the low 32 bits another. It uses the optional lower and upper FlowItem bounds and the
 * converter. Most methods clamp the value, align it with both bounds, then pass it to the
 * converter.
 */
package app.ui

class BoundedRange(
    val converter: Event2,
    var lower: FlowItem? = null,
    var upper: FlowItem? = null,
) {
    private fun clampToBounds(value: Long): Long {
        val low = lower
        // The range narrows only when lower exists and is valid. A missing upper falls back to the
        // full range.
        val range = if (low != null && low.isValid()) {
            upper?.let { it.combine(low) } ?: FloatRange2.full()
        } else {
            FloatRange2.full()
        }
        return RangeClamp.clamp(value, range ?: FloatRange2.full())
    }

    fun isWithinRange(value: Long): Boolean {
        val aligned = alignToBounds(clampToBounds(value))
        // The low float is the offset that the converter maps to an index. The high float is x,
        // which is checked inclusively against that index's limits.
        val index = converter.toIndex(Float.fromBits((aligned and 0xffffffffL).toInt()))
        val x = Float.fromBits((aligned shr 32).toInt())
        return x >= converter.minFor(index) && x <= converter.maxFor(index)
    }

    fun alignToBounds(value: Long): Long {
        // Alignment needs both bounds to be valid. If either is missing or invalid, the value
        // passes through unchanged.
        val low = lower?.takeIf { it.isValid() } ?: return value
        val high = upper?.takeIf { it.isValid() } ?: return value
        return low.combineWith(high, value)
    }

    fun alignToBoundsReversed(value: Long): Long {
        val low = lower?.takeIf { it.isValid() } ?: return value
        val high = upper?.takeIf { it.isValid() } ?: return value
        return high.combineWith(low, value)
    }

    fun quantize(index: Float): Int {
        // This packs 0.0f in the high half and the index bits in the low half, so only the low
        // half is read back.
        val clamped = clampToBounds(
            PackedOffset.of((0.0f.toRawBits().toLong() shl 32) or (index.toRawBits().toLong() and 0xffffffffL))
        )
        val aligned = alignToBounds(clamped)
        val offset = Float.fromBits((aligned and 0xffffffffL).toInt())
        return converter.toIndex(offset)
    }

    fun toPixel(index: Int, stable: Boolean = false): Int {
        return converter.scaleInt(index, stable)
    }

    fun packedIndex(value: Long, clamp: Boolean = true): Int {
        val clamped = if (clamp) clampToBounds(value) else value
        val aligned = alignToBounds(clamped)
        return converter.packLong(aligned)
    }
}
