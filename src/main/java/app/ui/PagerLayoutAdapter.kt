/*
 * Adapts a PagerState to item-count and scroll interfaces, delegating ScrollMetrics members to the
 * given metrics. Pages stand for items, and pixel offsets become a page index plus a fraction of
 * the page size.
 */
package app.ui

import kotlin.math.roundToInt

internal class PagerLayoutAdapter(
    metrics: ScrollMetrics,
    private val pagerState: PagerState
) : ItemCountProvider, ScrollMetrics by metrics {

    override fun currentPage(): Int {
        return pagerState.layoutInfo().visiblePagesInfo().first().index
    }

    override fun scrollTo(index: Int, offset: Int) {
        // toFloat avoids integer division, so offset 150 with page size 300 gives 0.5.
        val fraction = offset.toFloat() / pagerState.pageSize()
        pagerState.scrollToPage(index, fraction, scroll = true)
    }

    override fun getMaxOffset(): Int {
        return pagerState.pageOffset()
    }

    /**
     * Example: current page 2, index 4, page size 300, one visible page, position 20 gives 600 -
     * 300 + 20 = 320. That amount is added to the current offset and clamped to
     * minBound..maxBound, so the returned delta never scrolls past either bound.
     */
    override fun offsetOf(index: Int, position: Int): Int {
        val pageDelta = index - pagerState.currentPage()
        val pageSize = pagerState.pageSize()
        val visible = pagerState.visiblePages()
        val basePixels = pageSize * pageDelta
        val adjusted = basePixels - visible * pagerState.pageSize() + position
        val clamped = adjusted.roundToInt()
        val newOffset = (pagerState.offset() + clamped)
            .clamp(pagerState.minBound(), pagerState.maxBound())
        return (newOffset - pagerState.offset()).toInt()
    }

    override fun getItemCount(): Int {
        return pagerState.pageCount()
    }

    override fun getSpanCount(): Int {
        return pagerState.spanCount()
    }
}
