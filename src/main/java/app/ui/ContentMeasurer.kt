/*
 * Measures one child inset by a spacing derived from the outer constraints and places it offset by
 * that spacing on both axes.
 */
package app.ui

val ContentMeasurer = { outer: Constraints, anchor: Anchor3, packed: SpacingUtils ->
    measure(outer, anchor, packed)
}

private fun measure(
    outer: Constraints,
    anchor: Anchor3,
    packed: SpacingUtils,
): MeasureResult {
    val spacingPx = outer.toPx(Easings.defaultEasing())
    val horizontalPadding = spacingPx * 2
    val placeable = anchor.measure(
        ConstraintUtils.make(packed.packedValue(), 0, horizontalPadding),
    )
    // With spacing 8 the padding is 16, so a child measured 100 high gives a layout 84 high, with
    // the child placed at (8, 8).
    val height = placeable.measuredHeight - horizontalPadding
    val width = placeable.measuredWidth
    return outer.layout(width, height) {
        val x = spacingPx
        val y = spacingPx
        placeable.place(x, y)
    }
}
