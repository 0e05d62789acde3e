/*
 * Measures without looking at the children: the layout takes the width and height read from the
 * packed constraints and places nothing, through EmptyPlacementBlock.
 */
package app.ui

object BoxMeasurePolicy : MeasurePolicy2 {
    override fun measure(scope: LayoutMeasureScope, measurables: List<MeasurableItem>, constraints: Long): Dimensions {
        return LayoutMeasureScope.layoutDefault(
            scope,
            ConstraintValues.widthOf(constraints),
            ConstraintValues.heightOf(constraints),
            null,
            EmptyPlacementBlock,
            4,
            null
        )
    }
}
