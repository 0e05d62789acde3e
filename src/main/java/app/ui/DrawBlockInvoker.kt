/*
 * Draw callback that draws its anchor on the given canvas with alpha 0.0.
 */
package app.ui

class DrawBlockInvoker(private val anchor: Anchor2) :
    (Canvas2) -> Unit {
    override fun invoke(canvas: Canvas2) {
        canvas.drawAnchor(anchor, 0, alpha = 0.0f)
    }
}
