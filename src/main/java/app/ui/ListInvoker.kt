/*
 * Single-argument function that draws two item lists onto a Canvas2, head items first and then
 * tail items, passing the same direction flag to each.
 */
package app.ui

internal class ListInvoker(
    private val headItems: List<MeasuredLazyItem>,
    private val tailItems: List<MeasuredLazyItem>,
    private val forward: Boolean
)  : FunctionBase(1), SingleArgFunction {
    /**
     * Throws ClassCastException if the argument is not a Canvas2.
     */
    override fun invoke(p1: Any?): Any? {
        drawItems(p1 as Canvas2)
        return Unit
    }

    fun drawItems(canvas: Canvas2) {
        for (index in 0 until headItems.size) headItems[index].draw( canvas, forward)
        for (index in 0 until tailItems.size) tailItems[index].draw( canvas, forward)
    }

}
