/*
 * Draw callback that casts its argument to Canvas2, shifts the overlay by any flow item, then
 * draws item at 0, 0.
 */
package app.ui

internal class ItemHandler2(
    val overlay: OverlayLayer,
    val item: Item4
) : SingleArgFunction {
    override fun invoke(p: Any?) {
        val canvas = p as Canvas2
        canvas.flowItem?.let { overlay.applyFlowOffset(it) }
        canvas.drawItem(item, 0, 0)
    }
}
