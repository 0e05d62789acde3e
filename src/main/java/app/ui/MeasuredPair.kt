/*
 * Pairs TextMetrics with a Density; each size is measured with that density and then converted to
 * Dp through it.
 */
package app.ui

data class MeasuredPair(
    val metrics: TextMetrics,
    private val density: Density,
) : Density2 {
    override fun width() = density.toDp(metrics.width(density))
    override fun height() = density.toDp(metrics.height(density))
    /**
     * The direction is passed to the metrics, and Dp conversion happens after measuring.
     */
    override fun minWidth(direction: Direction) = density.toDp(metrics.minWidth(density, direction))
    override fun minHeight(direction: Direction) = density.toDp(metrics.minHeight(density, direction))
}
