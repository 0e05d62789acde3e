/*
 * Layout node that insets its single child by four paddings. It shrinks the incoming constraints
 * by the padding, measures the child, and reports the child size plus padding, clamped to the
 * original constraints.
 */
package app.ui

class PaddingModifier(
    var start: Float = Dimension.create(0f),
    var top: Float = Dimension.create(0f),
    var end: Float = Dimension.create(0f),
    var bottom: Float = Dimension.create(0f),
    var rtl: Boolean
) : NodeBase(), MeasuringNode {
    override fun measure(
        measureScope: MeasureContext,
        measurable: MeasurableItem,
        constraints: Long
    ): MeasureOutcome {
        val horizontal: Int = measureScope.roundToPx(this@PaddingModifier.start) + measureScope.roundToPx(this@PaddingModifier.end)
        val vertical: Int = measureScope.roundToPx(this@PaddingModifier.top) + measureScope.roundToPx(this@PaddingModifier.bottom)
        // Negative offsets shrink the constraints. Example: 8 px start and end padding with a
        // child measured at 100 px gives a width of 116 px before clamping.
        val placeable = measurable.measure(ConstraintsHelper.offset(constraints, -horizontal, -vertical))
        return MeasureContext.layout(
            measureScope,
            ConstraintsHelper.constrainWidth(constraints, placeable.measuredWidth() + horizontal),
            ConstraintsHelper.constrainHeight(constraints, placeable.measuredHeight() + vertical),
            null,
            PaddingPlacement(this, placeable, measureScope),
            4,
            null
        )
    }
}
