/*
 * Precomputes two tables of curve outputs sampled at 101 evenly spaced inputs. ease then reads
 * between neighbouring entries of the first table. The init block fills both tables once, when the
 * object is first used, and ease relies on that work. logScale does not touch the tables.
 */
package app.ui

import kotlin.math.abs
import kotlin.math.ln

object CubicBezierEasing {
    const val INTERPOLATOR_SIZE = 100

    // Tables of values sampled from two cubic curves, INTERPOLATOR_SIZE + 1 entries each
    @JvmField
    val sampleTableA = FloatArray(INTERPOLATOR_SIZE + 1)
    @JvmField
    val sampleTableB = FloatArray(INTERPOLATOR_SIZE + 1)

    init {
        // Lower search bounds carry over from one sample to the next
        var lowA = 0f
        var lowB = 0f
        // Runs i = 0..99 with targetX = i/100, for example 0.25 when i is 25. Entry 100 is written
        // after the loop.
        for (i in 0 until INTERPOLATOR_SIZE) {
            val targetX = i.toFloat() / INTERPOLATOR_SIZE
            var high = 1f
            var guessT = 0f
            var oneMinusT = 0f
            var coeff = 0f
            var cube = 0f
            // Bisect for the parameter whose curve position matches targetX
            while (true) {
                // This is the midpoint of [lowA, high]. An estimate above the target drops the
                // upper half; otherwise the lower half is dropped.
                guessT = (high - lowA) / 2.0f + lowA
                oneMinusT = 1.0f - guessT
                coeff = guessT * 3.0f * oneMinusT
                val weighted = CurveMath.blend(guessT, 0.35000002f, oneMinusT * 0.175f, coeff)
                cube = guessT * guessT * guessT
                val xEst = weighted + cube
                if (abs(xEst - targetX) < 1e-5) break
                if (xEst > targetX) {
                    high = guessT
                    continue
                }
                lowA = guessT
            }
            sampleTableA[i] = (oneMinusT * 0.5f + guessT) * coeff + cube
            high = 1f
            while (true) {
                guessT = (high - lowB) / 2.0f + lowB
                oneMinusT = 1.0f - guessT
                coeff = guessT * 3.0f * oneMinusT
                val weighted = CurveMath.blend(oneMinusT, 0.5f, guessT, coeff)
                cube = guessT * guessT * guessT
                val xEst = weighted + cube
                if (abs(xEst - targetX) < 1e-5) break
                if (xEst > targetX) {
                    high = guessT
                    continue
                }
                lowB = guessT
            }
            sampleTableB[i] = (guessT * 0.35000002f + oneMinusT * 0.175f) * coeff + cube
        }
        // Sets final values to 1
        sampleTableB[INTERPOLATOR_SIZE] = 1f
        sampleTableA[INTERPOLATOR_SIZE] = 1f
    }

    /**
     * With value -10 and sampleSize 3.5, this gives ln(3.5 / 3.5) = 0. A value of 0 gives negative
     * infinity.
     */
    fun logScale(value: Float, sampleSize: Float): Double = ln((abs(value) * 0.35f).toDouble() / sampleSize)

    // Returns the sampled value and its slope at the given time fraction, packed into one result
    fun ease(timePercent: Float): EasingResult {
        val sampleCount = INTERPOLATOR_SIZE.toFloat()
        // The index truncates toward zero, so a timePercent of 0.257 gives index 25 and segment
        // start x 0.25.
        val curveIndexBase = (sampleCount * timePercent).toInt()
        val y2t: Float
        val dy2dt: Float
        if (curveIndexBase < INTERPOLATOR_SIZE) {
            val curveXVal = curveIndexBase / sampleCount
            val nextIndex = curveIndexBase + 1
            val curveYVal = sampleTableA[curveIndexBase]
            // Slope across one segment: (A[26] - A[25]) / 0.01 in the 0.257 example.
            dy2dt = (sampleTableA[nextIndex] - curveYVal) / (nextIndex / sampleCount - curveXVal)
            y2t = StringHelper.interpolate(timePercent, curveXVal, dy2dt, curveYVal)
        } else {
            // A timePercent of at least 1 gives index 100 or more, which has no next entry. The
            // result is clamped to 1 with slope 0.
            y2t = 1f
            dy2dt = 0f
        }
        // The mask keeps the slope's sign bit from spreading into the upper 32 bits, which hold
        // the value.
        return EasingResult(
            (java.lang.Float.floatToRawIntBits(dy2dt).toLong() and 0xFFFFFFFFL) or
                (java.lang.Float.floatToRawIntBits(y2t).toLong() shl 32)
        )
    }

}
