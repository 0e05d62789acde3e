/*
 * Invoking it draws the wrapped item at (0, 0) with the canvas as receiver.
 */
package app.ui

internal class ActionClickListener(val item: Item4) : Function1<Canvas2, Unit> {
    override operator fun invoke(canvas: Canvas2): Unit {
        this.drawItem(canvas)
        return Unit
    }

    fun drawItem(canvas: Canvas2) {
        with(canvas) { item.draw(0, 0) }
    }
}
