/*
 * Draws the painter centred in a width by height area. Each offset is half the spare room,
 * rounded, and may be negative.
 */
package app.ui

class CenteredDrawAction(
    private val width: Int,
    private val painter: PainterLike,
    private val height: Int,
) : (Canvas2) -> Unit {
    override fun invoke(canvas: Canvas2) {
        val x = FloatRounding.round((width - painter.width()) / 2f)
        val y = FloatRounding.round((height - painter.height()) / 2f)
        Canvas2.draw(canvas, painter, x, y, 0f)
    }
}
