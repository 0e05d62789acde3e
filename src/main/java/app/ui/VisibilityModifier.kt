/*
 * Lays out its child at its measured size or, when not visible, reports a 0×0 size with placement
 * that does nothing. Equality and hashing depend only on isVisible, so two instances with
 * different inspector info compare equal.
 */
package app.ui

class VisibilityModifier(
    val isVisible: Boolean,
    inspectorInfo: (InfoBuilder) -> Unit
) : InfoCarrier(inspectorInfo), MeasuringModifier {

    override fun equals(other: Any?): Boolean {
        val otherModifier = other as? VisibilityModifier ?: return false
        return isVisible == otherModifier.isVisible
    }

    override fun hashCode(): Int = isVisible.hashCode()

    override fun measure(scope: LayoutScope, state: MeasureState, j: Long): LayoutResult {
        // The child is measured even when it is hidden.
        val placeable = state.measure(j)
        if (!isVisible) {
            // Hidden content takes no space.
            return scope.layout(0, 0, placement = NoopConsumer)
        }
        return scope.layout(placeable.width, placeable.height, placement = DrawBlockInvoker(placeable))
    }
}
