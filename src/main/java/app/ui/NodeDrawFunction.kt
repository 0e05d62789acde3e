/*
 * Draws up to three items stacked vertically on a canvas: an optional top item at 0, the middle
 * item at middleOffset with style 0, and an optional bottom item directly below the middle one.
 */
package app.ui

internal class NodeDrawFunction(
    private val topItem: Item4?,
    private val topStyle: Int,
    private val styleIndex: Int,
    private val middle: Item4,
    private val middleOffset: Int,
    private val bottom: Item4?,
    private val bottomIndex: Int,
) : LambdaBase(1), SingleArgFunction<Canvas2, Unit> {
    override fun invoke(canvas: Canvas2) {
        topItem?.let { item ->
            val style = CoroutineScopeHolder2.instance.styles().resolve(topStyle, styleIndex)
            canvas.drawItem(item, 0, style)
        }
        canvas.drawItem(middle, middleOffset, 0)
        bottom?.let { item ->
            val style = CoroutineScopeHolder2.instance.styles().resolve(bottomIndex, styleIndex)
            // The bottom offset is the middle item's height plus middleOffset, so a height of 40
            // and an offset of 10 place it at 50.
            canvas.drawItem(item, middle.height() + middleOffset, style)
        }
    }
}
