/*
 * Measures the layout at exactly the width and height packed in the constraints, without reading
 * the measurables, and places nothing through a no-op placement block.
 */
package app.ui

object FixedSizeMeasurePolicy : MeasurePolicy2 {
    override fun measure(
        scope: LayoutScope,
        measurables: List<IconSource>,
        constraints: Long
    ): MeasureResult {
        return scope.layout(
            SpacingUtils.width(constraints),
            SpacingUtils.height(constraints),
            placementBlock = placeChildren
        )
    }

    val placeChildren: SingleArgFunction<Element, Unit> = NoOpHandler.noOp
}
