/*
 * Piecewise cubic Hermite interpolation over ascending knots xs, with one value vector per knot.
 * At construction, computeSlopes derives one tangent per knot and dimension, can tie the two ends
 * together by tension, and then scales tangents down to keep each segment monotone. valueAt and
 * evaluateFast return positions, while evaluate writes HermiteMath.derivative divided by the
 * segment length. Beyond the end knots the curve continues as a straight line. evaluateFast and
 * hermiteInto share the tangent buffer, so concurrent calls on one instance write into the same
 * array.
 */
package app.ui

import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min

class MonotoneSpline(
    private val xs: FloatArray,
    private val values: Array<FloatArray>,
    tension: Float,
) {
    /**
     * Scratch output for hermiteInto, sized to the dimension count so that hermiteInto's size
     * check passes.
     */
    private val tangent = FloatArray(values[0].size)
    /**
     * Computed after tangent is set up. It needs at least two knots, because computeSlopes reads
     * segments[count - 2].
     */
    private val slopes = computeSlopes(tension)

    companion object {
        const val CACHE_SIZE = 8
    }

    /**
     * Each interior tangent is the mean of its two neighbouring secants. For example, xs [0, 1, 3]
     * with values [0, 2, 2] gives secants [2, 0] and tangents [2, 1, 0], and the flat second
     * secant then turns the tangents into [2, 0, 0].
     */
    private fun computeSlopes(tension: Float): Array<FloatArray> {
        val count = xs.size
        val dims = values[0].size
        val segments = createMatrix(count - 1, dims)
        val result = createMatrix(count, dims)
        for (i in 0 until dims) {
            for (j in 0 until count - 1) {
                val h = xs[j + 1] - xs[j]
                segments[j][i] = (values[j + 1][i] - values[j][i]) / h
                if (j == 0) {
                    result[j][i] = segments[j][i]
                } else {
                    result[j][i] = (segments[j - 1][i] + segments[j][i]) * 0.5f
                }
            }
            // The last knot has no following segment, so it takes the last secant.
            result[count - 1][i] = segments[count - 2][i]
        }
        // NaN tension skips the blending. With tension 0.5 and secants [2, 0], both end secants
        // and both end tangents become 1.
        if (!tension.isNaN()) {
            // Blend the first and last segment slopes so both ends share one tangent.
            for (i in 0 until dims) {
                segments[count - 2][i] = (1 - tension) * segments[count - 2][i] + tension * segments[0][i]
                segments[0][i] = segments[count - 2][i]
                result[count - 1][i] = segments[count - 2][i]
                result[0][i] = segments[0][i]
            }
        }
        for (j in 0 until count - 1) {
            for (i in 0 until dims) {
                // A flat secant forces both of its tangents to zero, so the segment stays flat.
                // Because segments are checked in ascending order, the zeroed end tangent also
                // feeds into the next segment's check.
                if (segments[j][i] == 0f) {
                    result[j][i] = 0f
                    result[j + 1][i] = 0f
                } else {
                    val r0 = result[j][i] / segments[j][i]
                    val r1 = result[j + 1][i] / segments[j][i]
                    val magnitude = hypot(r0.toDouble(), r1.toDouble()).toFloat()
                    // Scale the tangents down to keep the segment monotone.
                    if (magnitude > 9f) {
                        val s = 3f / magnitude
                        result[j][i] = s * r0 * segments[j][i]
                        result[j + 1][i] = s * r1 * segments[j][i]
                    }
                }
            }
        }
        return result
    }

    private fun createMatrix(rows: Int, cols: Int): Array<FloatArray> {
        val matrix = Array(rows) { FloatArray(cols) }
        return matrix
    }

    /**
     * This is only called with an end knot. It leaves out unchanged when out is shorter than the
     * dimension count.
     */
    private fun hermiteInto(x: Float, out: FloatArray) {
        val dims = values[0].size
        val clamped = min(max(x, xs[0]), xs[xs.size - 1])
        val n = xs.size
        if (out.size >= dims) {
            for (i in 0 until n - 1) {
                if (clamped <= xs[i + 1]) {
                    val segLen = xs[i + 1] - xs[i]
                    val t = (clamped - xs[i]) / segLen
                    for (j in 0 until dims) {
                        val result = HermiteMath.derivative(segLen, t, values[i][j], values[i + 1][j], slopes[i][j], slopes[i + 1][j])
                        out[j] = result / segLen
                    }
                    return
                }
            }
        }
    }

    fun valueAt(x: Float, i: Int): Float {
        // -1 marks an x strictly inside the range. At or beyond an end knot, the value is extended
        // linearly from that knot using slopeAt.
        val idx = if (x <= xs[0]) 0 else if (x >= xs[xs.size - 1]) xs.size - 1 else -1
        if (idx != -1) {
            val base = values[idx][i]
            val sl = slopeAt(xs[idx], i)
            return base + (x - xs[idx]) * sl
        } else {
            for (j in 0 until xs.size - 1) {
                // An exact interior knot returns its stored value without interpolation.
                if (x == xs[j]) return values[j][i]
                if (x < xs[j + 1]) {
                    val segLen = xs[j + 1] - xs[j]
                    val t = (x - xs[j]) / segLen
                    return HermiteMath.interpolate(segLen, t, values[j][i], values[j + 1][i], slopes[j][i], slopes[j + 1][i])
                }
            }
        }
        // With ascending xs this is unreachable, because the end checks above guarantee that some
        // segment contains x.
        return 0f
    }

    /**
     * The search begins at startSegment, so callers can skip segments already passed. If no
     * segment from there contains x, out is left untouched.
     */
    fun evaluate(x: Float, out: CacheValue, startSegment: Int = 0) {
        val dims = values[0].size
        val idx = if (x <= xs[0]) 0 else if (x >= xs[xs.size - 1]) xs.size - 1 else -1
        if (idx == -1) {
            for (j in startSegment until xs.size - 1) {
                if (x <= xs[j + 1]) {
                    val segLen = xs[j + 1] - xs[j]
                    val t = (x - xs[j]) / segLen
                    for (k in 0 until dims) {
                        val v = HermiteMath.derivative(segLen, t, values[j][k], values[j + 1][k], slopes[j][k], slopes[j + 1][k])
                        out.set(k, v / segLen)
                    }
                    return
                }
            }
            return
        } else {
            // At or beyond an end, the stored tangent of that knot is copied unchanged.
            if (slopes[idx].size >= dims) {
                for (i in 0 until dims) out.set(i, slopes[idx][i])
            }
        }
    }

    /**
     * Uses the same segment search as evaluate but writes positions. A knot hit exactly copies its
     * stored values.
     */
    fun evaluateFast(x: Float, out: CacheValue, startSegment: Int = 0) {
        val dims = values[0].size
        val idx = if (x <= xs[0]) 0 else if (x >= xs[xs.size - 1]) xs.size - 1 else -1
        if (idx == -1) {
            for (j in startSegment until xs.size - 1) {
                when {
                    x == xs[j] -> { for (k in 0 until dims) out.set(k, values[j][k]); return }
                    x < xs[j + 1] -> {
                        val segLen = xs[j + 1] - xs[j]
                        val t = (x - xs[j]) / segLen
                        for (k in 0 until dims) {
                            val v = HermiteMath.interpolate(segLen, t, values[j][k], values[j + 1][k], slopes[j][k], slopes[j + 1][k])
                            out.set(k, v)
                        }
                        return
                    }
                }
            }
        } else {
            // The end slope comes from hermiteInto through the shared tangent buffer. Each
            // dimension is then extended as value + (x - knot) * slope.
            hermiteInto(xs[idx], tangent)
            for (i in 0 until dims) {
                out.set(i, values[idx][i] + (x - xs[idx]) * tangent[i])
            }
        }
    }

    /**
     * Gives the slope at x per unit of x, used by valueAt for extrapolation. Returns 0f only when
     * no segment matches.
     */
    private fun slopeAt(x: Float, i: Int): Float {
        val clamped = min(max(x, xs[0]), xs[xs.size - 1])
        val n = xs.size
        for (j in 0 until n - 1) {
            if (clamped <= xs[j + 1]) {
                val segLen = xs[j + 1] - xs[j]
                val t = (clamped - xs[j]) / segLen
                return HermiteMath.derivative(segLen, t, values[j][i], values[j + 1][i], slopes[j][i], slopes[j + 1][i]) / segLen
            }
        }
        return 0f
    }
}
