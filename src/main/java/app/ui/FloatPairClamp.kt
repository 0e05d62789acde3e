/*
 * Adjusts packed float pairs, with x in the high 32 bits and y in the low 32, against limit states
 * from a MapStateHolder, or clamps them to fixed bounds. Each state-based method returns the input
 * unchanged when a state it needs is missing or invalid.
 */
package app.ui

internal object FloatPairClamp {
    fun applyStart(state: MapStateHolder, l: Long): Long {
        val startLimits = state.startState()
        return if (startLimits != null && startLimits.isValid) startLimits.applyTo(l) else l
    }

    fun applyEnd(state: MapStateHolder, l: Long): Long {
        // Needs both a valid end state and a valid range state. The range interpolates from the
        // end limits toward l; in every other case l is returned.
        val interpolate = state.endState()?.takeIf { it.isValid }?.let{ endLimits ->
            state.rangeState()?.takeIf { it.isValid }
                ?.interpolate(endLimits, l)?.let {e ->
                    PackedOffset(e)
                }
        }
        return interpolate?.packedValue ?: l
    }

    /**
     * Clamps the provided packed (x, y) float pair to [range.minX]..[range.maxX] and [range.minY]..[range.maxY],
     * returning the clamped pair as a packed Long.
     */
    fun clamp(l: Long, range: FloatBounds): Long {
        val l1 = Float.fromBits((l shr 32).toInt())

        // NaN fails both comparisons, so it passes through unclamped. For example, x = 5 with a
        // range of 0..3 becomes 3.
        val packX = if (l1 < range.minX) range.minX else if (l1 > range.maxX) range.maxX else l1
        val l2 = Float.fromBits((l and 0xffffffffL).toInt())

        val packY = if (l2 < range.minY) range.minY else if (l2 > range.maxY) range.maxY else l2
        return PackedOffset((packX.toRawBits().toLong() shl 32) or (packY.toRawBits().toLong() and 0xffffffffL)).packedValue
    }

    fun applyBoth(state: MapStateHolder, l: Long): Long {
        val startLimits = state.endState()
        // Interpolation runs only when both the end and start states exist and are valid. Any
        // other case yields l.
        val interpolate = startLimits?.let { end ->
            state.startState()?.let { start ->
                PackedOffset(if (end.isValid && start.isValid) end.interpolate(start, l) else l)
            }
        }
        return interpolate?.packedValue ?: l
    }

}
