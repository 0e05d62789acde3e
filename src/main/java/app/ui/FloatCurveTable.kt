/*
 * Holds 101 curve samples that EmptyContext.computeEasing fills once, and answers each lookup with
 * a value and a slope from the segment that contains t.
 */
package app.ui

/**
 * Precomputed curve samples, linearly interpolated between neighbouring samples.
 */
internal object FloatCurveTable {
    const val SAMPLES = 100
    @JvmField
    val curveValues = FloatArray(SAMPLES + 1)
    @JvmField
    val curveDerivs = FloatArray(SAMPLES + 1)

    init {
        EmptyContext.computeEasing(curveValues, curveDerivs, SAMPLES)
    }

    fun lookup(t: Float): Point2F {
        var slope = 0f
        var value = 1f
        val clamped = MathUtils2.clamp(t, 0f, 1f)
        // For example, t = 0.255 gives lo = 25 and a slope of (curveValues[26] - curveValues[25])
        // / 0.01, while t = 1 gives lo = 100 and returns value 1 with slope 0.
        val lo = (clamped * SAMPLES).toInt()
        if (lo < SAMPLES) {
            val t0 = lo.toFloat() / SAMPLES
            val hi = lo + 1
            val v0 = curveValues[lo]
            slope = (curveValues[hi] - v0) / (hi.toFloat() / SAMPLES - t0)
            value = StringHelper.interpolate(
                clamped,
                t0,
                slope,
                v0
            )
        }
        return Point2F(value, slope)
    }

    fun logRatio(target: Float, passBias: Float): Double {
        return Math.log((0.35f * Math.abs(target)).toDouble() / passBias)
    }

    @JvmField
    val SHIFT: Int = 8
}
