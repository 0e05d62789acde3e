/*
 * Sizes the layout to the width and height read from the packed constraints, with EventConsumer3
 * as the placement block.
 */
package app.ui

object DefaultMeasurePolicy : Bounds2 {
    override fun measure(
        receiver: LayoutScope,
        measurables: List<Anchor3>,
        constraints: Long
    ): MeasureResult {
        return receiver.layout(
            SpacingUtils.widthOf(constraints),
            SpacingUtils.heightOf(constraints),
            placementBlock = EventConsumer3
        )
    }
}
