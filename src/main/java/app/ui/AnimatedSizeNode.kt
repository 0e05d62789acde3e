/*
 * Measures one child under bounds that are loosened or kept depending on mode and enforceMax. It
 * then reports a size clamped back into the incoming bounds. Placement goes to an
 * AnimatedSizeNode3 built from this node, the size, the placeable and the scope.
 */
package app.ui

internal class AnimatedSizeNode(
    var mode: SizeMode,
    var enforceMax: Boolean,
    var measureBlock: Function2<MeasuredSize, PlacementContext, SizeChangeEvent>
) : ModifierNodeBase(), ScopedSource {

    override fun measure(
        measureScope: LayoutScope,
        measurable: MeasureTarget,
        constraints: SizeBounds
    ): MeasuredLayout {
        val minWidth = if (mode != SizeMode.MAX) 0 else constraints.minWidth
        val minHeight = if (mode == SizeMode.MIN) constraints.minHeight else 0
        // When enforceMax is true and mode is not MAX, the child may grow without a width limit,
        // so a maxWidth of 300 becomes Int.MAX_VALUE.
        val maxWidth = if (mode != SizeMode.MAX && enforceMax) Int.MAX_VALUE else constraints.maxWidth
        // Height opens to Int.MAX_VALUE only when mode is not MIN and enforceMax is true.
        val maxHeight = if (mode == SizeMode.MIN || !enforceMax) constraints.maxHeight else Int.MAX_VALUE
        val placeable = measurable.measure(sizeBounds(minWidth, maxWidth, minHeight, maxHeight))
        // The clamp keeps the reported size inside the caller's bounds: a child measured 500 wide
        // under 100..300 reports 300.
        val width = placeable.width.coerceIn(constraints.minWidth, constraints.maxWidth)
        val height = placeable.height.coerceIn(constraints.minHeight, constraints.maxHeight)
        return measureScope.layout(
            width,
            height,
            placementBlock = AnimatedSizeNode3(this, width, placeable, height, measureScope)
        )
    }
}
