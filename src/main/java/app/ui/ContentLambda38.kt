/*
 * Draws caretComp onto the received canvas, first turning the padding's start and end into pixels
 * through the layout scope; right-to-left layouts use draw, others use drawLtr.
 */
package app.ui

class ContentLambda38(
    private val context: PaddingModifier,
    private val caretComp: Item4,
    private val paddingHorizontal: LayoutScope
) : LambdaBase<Unit>(arity = 1),
    Function1<Canvas2, Unit> {
    override fun invoke(p1: Canvas2) {
        with(p1) {
            if (context.getRtl()) {
                caretComp.draw(paddingHorizontal.toPx(context.getStart()), paddingHorizontal.toPx(context.getEnd()))
            } else {
                caretComp.drawLtr(paddingHorizontal.toPx(context.getStart()), paddingHorizontal.toPx(context.getEnd()))
            }
        }
    }
}
