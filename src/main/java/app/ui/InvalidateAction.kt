/*
 * Invoking with a canvas draws the node, with a zero dispatcher and zero seconds elapsed.
 */
package app.ui

internal class InvalidateAction(
    val node: Anchor2,
) : Function1<Canvas2, Unit> {
    override fun invoke(canvas: Canvas2) {
        canvas.draw(node, dispatcher = 0, elapsedSeconds = 0f)
    }
}
