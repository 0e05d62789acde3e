/*
 * Holds bounds and counts, and scores how far a percent lies from upperBound, scaled by level. A
 * range whose filled counts do not come with strictly rising bounds scores Float.MAX_VALUE, so
 * every valid range scores lower.
 */
package app.ui

import kotlin.math.abs

class WeightedRange(
    private val level: Int,
    val lowerBound: Float,
    val minCount: Int,
    val midBound: Float,
    val maxCount: Int,
    val upperBound: Float,
    val count: Int,
) {
    fun total(): Int {
        return count + maxCount + minCount
    }

    private fun hasValidRange(): Boolean {
        return when {
            // When all three counts are positive, the bounds must rise strictly; 0.2, 0.5, 0.8
            // passes and 0.2, 0.9, 0.8 fails.
            count > UNSET && minCount > UNSET && maxCount > UNSET ->
                upperBound > midBound && midBound > lowerBound

            // When only count and minCount are positive, midBound is not checked. Every other mix
            // of counts counts as valid.
            count > UNSET && minCount > UNSET -> upperBound > lowerBound
            else -> true
        }
    }

    private fun weightedDistance(percent: Float): Float {
        if (!hasValidRange()) {
            return Float.MAX_VALUE
        }
        // With percent 0.5, upperBound 0.8 and level 3, the result is 0.3 * 3 = 0.9, up to float
        // rounding.
        return abs(percent - upperBound) * level
    }

    companion object {
        const val DEFAULT_TOLERANCE: Float = 0.1f
        const val UNSET: Int = 0

        /**
         * Gives callers outside the class access to the private weightedDistance.
         */
        fun distance(range: WeightedRange, percent: Float): Float {
            return range.weightedDistance(percent)
        }
    }
}
