/*
 * Stacks the first two items at the left edge, then draws the owner centred on the first item's
 * bottom edge, so it needs at least two items.
 */
package app.ui

class ItemsDrawLambda2(
    private val items: List<Item4>,
    private val owner: Item4,
) : (Canvas2) -> Unit {
    override fun invoke(canvas: Canvas2) {
        with(canvas) {
            items[0].drawItem(0, 0)
            items[1].drawItem(0, top = items[0].height)
            owner.drawItem(0, top = items[0].height - owner.height / 2)
        }
    }
}
