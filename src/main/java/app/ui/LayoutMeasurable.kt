/*
 * Presents a PagerState as a MeasureSource. The vertical flag decides which axis of the visible
 * range carries pager.layoutInfo(), while the other axis is fixed at 1. Sizes are read from
 * pager.measure(), and scrolling is delegated to pager.scroll.
 */
package app.ui

internal class LayoutMeasurable(
    private val pager: PagerState,
    private val vertical: Boolean
) : MeasureSource {

    override fun visibleRange(): IntPair2 {
        return if (vertical) {
            IntPair2(
                pager.layoutInfo(),
                1
            )
        } else {
            IntPair2(
                1,
                pager.layoutInfo()
            )
        }
    }

    /**
     * For example, a packed mode of 0x0000000500000003 gives 3 under Formatter2.ltr and 5 under
     * any other direction.
     */
    override fun minIntrinsicWidth(): Int {
        // Takes the low or high half of the packed size depending on the orientation
        return if (pager.measure().direction() == Formatter2.ltr)
            (pager.measure().mode() and 0xFFFFFFFFL).toInt()
        else
            (pager.measure().mode() shr 32).toInt()
    }

    /**
     * Delegates entirely to ScrollOffsetCalc for this pager.
     */
    override fun minIntrinsicHeight(): Float {
        return ScrollOffsetCalc.of(pager)
    }

    /**
     * Despite its name, this only scrolls the pager to position and suspends until pager.scroll
     * returns.
     */
    override suspend fun measure(position: Int) {
        pager.scroll(position)
    }

    /**
     * Returns the sum of the measured offset and size; for example, offset 40 and size 200 give
     * 240.
     */
    override fun maxIntrinsicWidth(): Int {
        val v = pager.measure().offset()
        val v2 = pager.measure().size()
        return v + v2
    }

    /**
     * Combines a fresh measure() result with layoutInfo() through CoroutineTimingKt.scrollOffset.
     */
    override fun maxIntrinsicHeight(): Float {
        return CoroutineTimingKt.scrollOffset(
            pager.measure(),
            pager.layoutInfo()
        )
    }
}
