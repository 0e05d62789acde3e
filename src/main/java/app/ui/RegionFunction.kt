/*
 * Shifts x and y by fixed offsets, passes each through constraintX or constraintY with zoom, and
 * fetches from source with no extra parameters.
 */
package app.ui

private class RegionFunction(
    val source: UnitConverter,
    val zoom: Long,
    val offsetX: Int,
    val offsetY: Int
) : (Int, Int, Canvas2.() -> Unit) -> Dimensions {
    override fun invoke(
        x: Int,
        y: Int,
        onLoad: Canvas2.() -> Unit
    ): Dimensions = source.fetch(
        constraintX(zoom, x + offsetX),
        constraintY(zoom, y + offsetY),
        emptyMap(),
        onLoad
    )
}
