/*
 * Deferred placement of one item at fixed x and y on a Canvas2.
 */
package app.ui

class PlaceItemAction(
    private val target: Item4,
    private val x: Int,
    private val y: Int
) : (Canvas2) -> Unit {
    override fun invoke(canvas: Canvas2) {
        canvas.place(target, x, y)
    }
}
