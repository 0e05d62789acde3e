/*
 * Measures every child with the same constraints and sizes the layout to the widest child width
 * and tallest child height. With no children it falls back to the constraints' minimum size. The
 * placeables go to ItemListPainter2 in measure order.
 */
package app.ui

object ChildMeasurePolicy : MeasurePolicy2 {
    override fun measure(scope: LayoutScope, measurables: List<IconSource>, constraints: Long): Dimensions {
        val placeables: MutableList<Item4> = ArrayList(measurables.size)
        var width: Int = 0
        var height: Int = 0
        var index: Int = 0
        val size: Int = measurables.size
        while (index < size) {
            val measurable: IconSource = measurables[index]
            val placeable: Item4 = measurable.measure(constraints)
            // Width and height are maximised separately, so children of 40x10 and 20x30 give
            // 40x30.
            width = Math.max(width, placeable.getWidth())
            height = Math.max(height, placeable.getHeight())
            placeables.add(placeable)
            index += 1
        }
        // Without children, take the minimum size the constraints allow.
        if (measurables.isEmpty()) {
            width = SpacingUtils.minWidth(constraints)
            height = SpacingUtils.minHeight(constraints)
        }

        return scope.layout(width, height, placementBlock = ItemListPainter2(placeables))
    }
}
