/*
 * Draws each item onto a canvas: invoking the object runs layout, which has source place every
 * item using its weight, the size bounds and the context span.
 */
package app.ui

internal class BatchEmitter(
    val items: Array<Item4>, val source: ItemPlacer, val minSize: Int, val maxSize: Int,
    val context: LayoutScope, val sizes: IntArray
) : Function1<Canvas2, Unit> {

    override fun invoke(canvas2: Canvas2) {
        layout(canvas2)
        return
    }

    fun layout(canvas2: Canvas2) {
        var index = 0
        for (item in items) {
            val itemMeasure =
                source.place(item, FlexMeasure.weightOf(item), minSize, maxSize, context.span())
            // sizes is read at each item's position, so it needs at least items.size entries.
            canvas2.draw(item, itemMeasure, sizes[index], 0F)
            index++
        }
    }
}
