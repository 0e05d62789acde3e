package app.ui

/**
 * Places the two pages side by side and centers the indicator on the edge
 * between them.
 */
internal class PageLayoutLambda(
    private val pages:     List<Item4>,
    private val indicator: Item4,
) : Function1<Canvas2, Unit> {

    override fun invoke(canvas: Canvas2) {
        canvas.placeItem(pages[0], 0, 0)
        canvas.placeItem(pages[1], pages[0].width(), 0)

        val centerX = pages[0].width() - (indicator.width() / 2)
        canvas.placeItem(indicator, centerX, 0)
    }
}
