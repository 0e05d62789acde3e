package app.ui

import kotlin.math.abs

const val CURVE_START_WEIGHT = 0.5F
const val CURVE_END_POINT = 0.35000002F
const val CURVE_START_POINT = 0.175F
const val CURVE_END_WEIGHT = 1.0F
const val CURVE_SPLIT = 0.35F

/** Fills the position and time tables; see [computeEasingTables]. */
public fun buildEasingTables(positions: FloatArray, times: FloatArray, count: Int) {
    computeEasingTables(positions, times, count)
}

/** Creates a typed animation from a [SpringFloatAnimation] built for [initialValue]. */
public fun <T> SpringLerpAnimator(initialValue: AnimationContext): TypedAnimation<T> =
    AnimationFactory.typed(SpringFloatAnimation(initialValue))

/**
 * Samples two cubic curves at [count] evenly spaced points, solving each by bisection, and stores
 * the results in [positions] and [times]; the entry at [count] of both tables is set to 1.
 */
public fun computeEasingTables(positions: FloatArray, times: FloatArray, count: Int) {
    var xMin = 0.0F
    var yMin = 0.0F
    for (i in 0 until count) {
        val alpha = i.toFloat() / count

        var xMax = 1.0F
        var x = 0.0F
        var xInv = 0.0F
        var xCoef = 0.0F
        var xCube = 0.0F
        while (true) {
            x = (xMax - xMin) / 2.0F + xMin
            xInv = 1.0F - x
            xCoef = x * 3.0F * xInv
            val blended = FloatOps.mulAddMul(x, CURVE_END_POINT, xInv * CURVE_START_POINT, xCoef)
            xCube = x * x * x
            val tx = blended + xCube
            if (abs(tx - alpha) < 1e-05) {
                break
            }
            if (tx > alpha) {
                xMax = x
                continue
            }
            xMin = x
        }
        positions[i] = (xInv * CURVE_START_WEIGHT + x) * xCoef + xCube

        var yMax = 1.0F
        var y = 0.0F
        var yInv = 0.0F
        var yCoef = 0.0F
        var yCube = 0.0F
        while (true) {
            y = (yMax - yMin) / 2.0F + yMin
            yInv = 1.0F - y
            yCoef = y * 3.0F * yInv
            val blended = FloatOps.mulAddMul(yInv, CURVE_START_WEIGHT, y, yCoef)
            yCube = y * y * y
            val dy = blended + yCube
            if (abs(dy - alpha) < 1e-05) {
                break
            }
            if (dy > alpha) {
                yMax = y
                continue
            }
            yMin = y
        }
        times[i] = (y * CURVE_END_POINT + yInv * CURVE_START_POINT) * yCoef + yCube
    }
    times[count] = 1.0F
    positions[count] = 1.0F
}
