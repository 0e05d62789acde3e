/*
 * Moves start toward end by the dimension's pixel size; equal endpoints return start unchanged.
 */
package app.ui

internal data class Dimension(private val value: Dp) : FloatCombiner {
    override fun interpolate(
        density: Density,
        start: Float,
        end: Float,
    ) = start + density.toPixels(value) * Math.signum(end - start)
}
