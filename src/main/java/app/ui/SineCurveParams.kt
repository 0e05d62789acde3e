package app.ui

import kotlin.math.sin

/**
 * Quarter-sine curve:
 * - The input is divided by [amplitude] and clamped to [-1, 1].
 * - The result is scaled by [amplitude] divided by [lowerBound] for negative
 *   input and by [upperBound] otherwise.
 */
data class SineCurveParams(
    val amplitude: Float,
    val lowerBound: Float = 10f,
    val upperBound: Float = 10f
) {
    /**
     * Returns the curve value for [x], or 0 when the bound for its sign is 0.
     */
    fun sample(x: Float): Float {
        val softness = if (x < 0f) lowerBound else upperBound
        if (softness == 0f) return 0f

        val scaled = (x / amplitude).coerceIn(-1f, 1f)
        val angle = (scaled * Math.PI.toFloat() / 2f)
        return (amplitude / softness) * sin(angle)
    }
}
