/*
 * Interpolates width and height separately between two SizeF2 values by the same fraction.
 */
package app.ui

internal object PointLerp{
    fun lerp(
        start: SizeF2,
        stop: SizeF2,
        fraction: Float
    ): SizeF2 =
        SizeF2(
            MathUtils.lerp(start.width, stop.width, fraction),
            MathUtils.lerp(start.height, stop.height, fraction)
        )
}
