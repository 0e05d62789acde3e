/*
 * Interpolates between two font weights by t and keeps the result within the valid weight range.
 */
package app.ui

object FloatRangeMapper {
    @JvmStatic
    fun map(from: FontWeight, to: FontWeight, t: Float): FontWeight {
        val lerpValue = MathUtils.lerp(from.weight, to.weight, t)
        // Clamping keeps weights in 1..1000, so a t that would give 1150 yields 1000, and one that
        // would give 0 yields 1.
        val clamped = lerpValue.coerceIn(1, 1000)
        return FontWeight(clamped)
    }
}
