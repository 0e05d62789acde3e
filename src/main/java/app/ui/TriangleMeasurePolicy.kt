package app.ui

// Measures every child with the same constraints and sizes the layout to the largest width and height.
object TriangleMeasurePolicy : MeasurePolicy2 {
    override fun measure(
        scope: LayoutScope,
        measurables: List<Anchor3>,
        constraints: Long,
    ): LayoutResult {
        val placeables = ArrayList<Item4>(measurables.size)
        var width = 0
        var height = 0
        for (measurable in measurables) {
            val placeable = measurable.measure(constraints)
            width = Math.max(width, placeable.width)
            height = Math.max(height, placeable.height)
            placeables += placeable
        }
        return scope.layout(width, height, placeablesBlock = ItemRenderer4(placeables))
    }
}
