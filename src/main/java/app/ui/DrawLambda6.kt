/*
 * Draws item at localX and localY, with the given Canvas2 as the receiver.
 */
package app.ui

class DrawLambda6(val item: Item4, val localX: Int, val localY: Int) : (Canvas2) -> Unit {

    override fun invoke(canvas2: Canvas2) {
        with(canvas2) {
            item.drawItem(localX, localY)
        }
    }
}
