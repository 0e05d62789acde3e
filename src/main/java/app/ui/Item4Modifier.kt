/*
 * Reads an offset from the transform flow's state each time it is invoked with a Canvas2, then
 * places the item at that offset on one axis and at zero on the other.
 */
package app.ui

/**
 * Places an item, offset along the axis that the flow's context selects.
 */
internal class Item4Modifier(
    private val layoutScope: ek.u871___2,
    private val transformFlow: app.ui.TransformFlow,
    private val item: Item4,
) : kotlin.jvm.functions.Function1<app.ui.Canvas2, kotlin.Unit> {
  override fun invoke(canvas: app.ui.Canvas2) {
    // When layoutScope is enabled, the offset is the range's offset for the current position.
    // Otherwise the state's stored offset is used.
    val horizontalContext = if (layoutScope.isEnabled()) {
      transformFlow.getState().getRange().offsetOf(transformFlow.getState().getPosition())
    } else {
      transformFlow.getState().getOffset()
    }
    // With offset 12.6, HORIZONTAL passes rounded 12.6 and 0, VERTICAL passes 0 and rounded 12.6,
    // and any other context passes 0 for both.
    val left = if (transformFlow.getContext() == app.ui.Alignment4.HORIZONTAL) horizontalContext else 0.0f
    val right = if (transformFlow.getContext() == app.ui.Alignment4.VERTICAL) horizontalContext else 0.0f
    with(canvas) {
      item.place(ek._u1abfu1ad7u1ac5.round(left), ek._u1abfu1ad7u1ac5.round(right))
    }
  }
}
