/*
 * Draws three stored items at their stored coordinates on the canvas it is invoked with, in the
 * order background, foreground, edge; later draws may cover earlier ones.
 */
package app.ui

class LayeredBrushDrawer(
    val bgItem: Item4,
    val bgX: Int,
    val bgY: Int,
    val fgItem: Item4,
    val fgX: Int,
    val fgY: Int,
    val edgeItem: Item4,
    val edgeX: Int,
    val edgeY: Int
) : SingleArgFunction {
    override operator fun invoke(canvas: Canvas2) {
        canvas.run {
            draw(bgItem, bgX, bgY)
            draw(fgItem, fgX, fgY)
            draw(edgeItem, edgeX, edgeY)
        }
    }
}
