/*
 * Caches a size computed by LayoutUtils.measureSize from scale, density and bounds. update takes
 * all five inputs and, when any one differs by equals, stores them all and recomputes the size. A
 * change only to layoutDirection or value still triggers a new measurement.
 */
package app.ui

/** Holds a set of inputs and the size computed from them; the size is recomputed when they change. */
class NodeSnapshot(
    layoutDirection: Direction2,
    density: Density,
    bounds: AnimationScope,
    scale: FormatConfig,
    value: Any?
) {
    private fun computeSize(): Long =
        LayoutUtils.measureSize(scale, density, bounds)

    var layoutDirection: Direction2 = layoutDirection
    var density: Density = density
    var bounds: AnimationScope = bounds
    var scale: FormatConfig = scale
    var value: Any? = value
    /**
     * Must stay after the five properties above, since computeSize reads them during construction.
     */
    var size: Long = computeSize()
        private set

    fun update(
        layoutDirection: Direction2,
        density: Density,
        bounds: AnimationScope,
        scale: FormatConfig,
        value: Any?
    ) {
        if (layoutDirection != this.layoutDirection ||
            density != this.density ||
            bounds != this.bounds ||
            scale != this.scale ||
            value != this.value) {

            this.layoutDirection = layoutDirection
            this.density = density
            this.bounds = bounds
            this.scale = scale
            this.value = value
            size = computeSize()
        }
    }
}
