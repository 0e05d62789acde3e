/*
 * Draws one item when invoked with a canvas: the host draws it first, then its state is drawn onto
 * the canvas.
 */
package app.ui

internal class DrawStep(
    private val host: PageHost,
    private val item: Constraints,
    private val index: Int,
    private val state: Item4,
) : (Canvas) -> Unit {
    override fun invoke(canvas: Canvas) {
        host.drawItem(item, index, state.bounds(), host.theme().spacing().value(), item.size())
        // The third parameter keeps its default value.
        canvas.draw(state, -host.sidebar().width(), rotation = 0f)
    }
}
