package app.ui

/**
 * Measures its child and, when the node is attached and the value read from the local size
 * provider is a positive number, enlarges each side to at least that value in pixels. The child is
 * then laid out centered in the result.
 */
internal class SizeMeasurePolicy : ModifierNodeBase(), ColorSpaceSource, ScopedSource {


    override fun measure(scope: Constraints, item: IconSource, constraints: Long): Dimensions {
        val provider = ScopeResolver.resolve(this, SizeLocals.getLocalSizeProvider())
        val computedSize =
            FloatDp.constructorValue(MathUtils2.max(provider.readDensity(), FloatDp.constructorValue(0f)))
        val placeable = item.measure(constraints)
        val sizeSet = isAttached() && !computedSize.isNaN() && FloatDp.compare(
            computedSize,
            FloatDp.constructorValue(0f)
        ) > 0
        val paddingPixels = if (computedSize.isNaN()) {
            0
        } else {
            scope.roundToPx(computedSize)
        }
        // For example, a 10x30 placeable with a 24-pixel minimum measures 24x30.
        val measuredWidth = if (sizeSet) maxOf(placeable.width(), paddingPixels) else placeable.width()
        val measuredHeight = if (sizeSet) {
            maxOf(placeable.height(), paddingPixels)
        } else {
            placeable.height()
        }
        return scope.layout(
            measuredWidth,
            measuredHeight,
            placement = CenteredDrawAction(measuredWidth, placeable, measuredHeight)
        )
    }
}
