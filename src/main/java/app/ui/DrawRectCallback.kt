/*
 * Callback that draws item on the given canvas at 0 with alpha 0.0f.
 */
package app.ui

class DrawRectCallback(private val item: Item4) : Function1<Canvas2, Unit> {
    override fun invoke(canvas: Canvas2) {
        canvas.draw(item, 0, alpha = 0.0f)
    }
}
