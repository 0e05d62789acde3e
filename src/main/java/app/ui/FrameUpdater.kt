/*
 * Draws one item on the given canvas after a delay that the owner's scheduler computes from the
 * item's position and the frame time.
 */
package app.ui

internal class FrameUpdater(
    private val array: Source,
    private val item: Item4,
    private val frameTime: Long
) : Function1<Any?, Unit> {
    override operator fun invoke(p1: Any?) {
        val canvas = p1 as Canvas2
        drawFrame(canvas)
    }

    private fun drawFrame(canvas: Canvas2) {
        val owner = array.owner()
        // The row fills the high 32 bits, and the mask keeps a negative column's sign bits out of
        // them.
        val focusRequesterValue = FocusRequesterValue.fromLong(
            ((item.rowValue().toLong() shl 32) or (item.columnValue().toLong() and 0xffffffffL))
        )
        val delay = owner.scheduler().computeDelay(focusRequesterValue, frameTime, Direction2.LTR)
        canvas.drawItem(item, delay)
    }
}
