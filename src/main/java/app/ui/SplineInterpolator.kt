/*
 * Looks up the input's magnitude in a piecewise-linear table of ys against xs and reapplies the
 * input's sign; the static interpolate entry only forwards to this lookup.
 */
package app.ui

import java.util.Arrays

class SplineInterpolator {
    private fun lookup(friction: Float, xs: FloatArray, ys: FloatArray): Float {
        val x = Math.abs(friction)
        // Requires xs sorted ascending; a miss returns minus the insertion point minus one, which
        // is turned back into that point below.
        val index = Arrays.binarySearch(xs, x)
        return if (index >= 0) {
            // Exact match in the table
            Math.signum(friction) * ys[index]
        } else {
            // Example: xs = [1, 2] and x = 1.5 give index -2, so interpolationPoint is 1 and the
            // value lies between xs[0] and xs[1].
            val interpolationPoint = -index - 1
            when {
                interpolationPoint >= xs.size -> {
                    // Past the last point: scale linearly by the slope through the last point
                    val baseX = xs[xs.size - 1]
                    val baseY = ys[xs.size - 1]
                    // Friction is used with its own sign, so no signum is needed; xs = [2], ys =
                    // [4] and friction -6 give -12. The zero check avoids dividing by zero.
                    if (baseX == 0F) 0F else baseY / baseX * friction
                }
                interpolationPoint == 0 -> {
                    // Interpolate between (0, 0) and (xs[0], ys[0])
                    val x0 = 0F
                    val y0 = 0F
                    val x1 = xs[0]
                    val y1 = ys[0]
                    Math.signum(friction) * FloatInterpolator2.INSTANCE.interpolate(y0, y1, x0, x1, x)
                }
                else -> {
                    val x0 = xs[interpolationPoint - 1]
                    val x1 = xs[interpolationPoint]
                    val y0 = ys[interpolationPoint - 1]
                    val y1 = ys[interpolationPoint]
                    Math.signum(friction) * FloatInterpolator2.INSTANCE.interpolate(y0, y1, x0, x1, x)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun interpolate(interpolator: SplineInterpolator, amount: Float, xs: FloatArray, ys: FloatArray): Float =
            interpolator.lookup(amount, xs, ys)
    }
}
