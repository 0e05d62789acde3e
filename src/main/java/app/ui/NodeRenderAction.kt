/*
 * Defers a draw call: invoking it passes the captured callback, style holder and direction to the
 * renderer.
 */
package app.ui

internal class NodeRenderAction(
    private val renderer: RenderTarget,
    private val onDone: ValueProducer<Unit>,
    private val styleHolder: StyleHolder,
    private val direction: Direction2,
) : LambdaBase(0), ValueProducer<Unit> {
    override fun invoke() {
        renderer.draw(onDone, styleHolder, direction)
    }
}
