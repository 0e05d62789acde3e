/*
 * Refreshes a node's scroll state from a newly built text layout, then draws the layout state on
 * the canvas, moved by that state's offset.
 */
package app.ui

internal class ScrollStepLambda(
    private val scope: LayoutScope,
    private val node: Segment,
    private val layoutState: Item4,
    private val scrollDirection: Int
) : Function1<Canvas2, Unit> {
    override fun invoke(canvas: Canvas2) {
        val layoutInfo = TextLayout(
            scope,
            node.source,
            node.range,
            (node.content().invoke() as ItemContent?)?.key(),
            false,
            layoutState.width(),
        )
        node.state().update(
            Formatter2.NONE,
            layoutInfo,
            scrollDirection,
            layoutState.height(),
        )
        // Drawing comes after the update, so the rounded, negated offset reflects the new state.
        canvas.drawText(
            layoutState,
            0,
            Math.round(-node.state().offset())
        )
    }
}
