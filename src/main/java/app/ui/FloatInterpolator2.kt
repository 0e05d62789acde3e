package app.ui

import kotlin.math.max
import kotlin.math.min

object FloatInterpolator2 {
    /**
     * Linearly interpolates between [out1] and [out2], using [value]'s fraction between
     * [in1] and [in2]. The fraction is clamped to the range 0..1.
     */
    fun lerpClamped(
        out1: Float, out2: Float,
        in1: Float, in2: Float,
        value: Float
    ): Float {
        return lerp(out1, out2,
            fraction = max(0f, min(1f, inverseLerp(in1, in2, value))))
    }

    /**
     * Linearly interpolates between [start] and [stop], using [fraction] fraction between them.
     */
    fun lerp(
        start: Float,
        stop: Float,
        fraction: Float
    ): Float = FloatMath.scaledOffset(stop, start, fraction, start)

    /**
     * Returns the inverse of a linear interpolation; that is, the fraction between [start]
     * and [stop] where [value] resides. Returns 0 when [start] equals [stop].
     */
    fun inverseLerp(start: Float, stop: Float, value: Float): Float {
        return if (start == stop) {
            0f
        } else {
            (value - start) / (stop - start)
        }
    }
}
