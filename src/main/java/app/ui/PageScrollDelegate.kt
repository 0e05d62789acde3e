/*
 * Adapts page state to layout and scroll metrics. Counts, offsets and scrolling come from the
 * context, and float scaling goes to the given metrics.
 */
package app.ui

internal class PageScrollDelegate(
    private val metrics: ScrollMetrics,
    private val context: Context2,
) : ItemLayoutStrategy, ScrollMetrics {
    override val itemCount: Int get() = context.pageState().pageCount
    override val spanCount: Int get() = context.spanCount

    /**
     * With no entries this falls back to index 0.
     */
    override fun firstIndex(): Int = ListUtils3.first(context.pageState().entries)?.index ?: 0

    override fun scrollTo(index: Int, offset: Int) {
        context.scrollToPosition(index, offset, true)
    }

    override fun currentOffset(): Int = context.itemOffset()

    override fun scaleFloat(value: Float): Float = metrics.scaleFloat(value)

    /**
     * Returns 0 when there are no entries. If the page is at or before the first index and the
     * current offset is at most the page, that entry's spacing is used. Otherwise it estimates:
     * page 5, current offset 2, average 100 and span 3 give (5-2)*100-3 = 297, and the offset is
     * added after that.
     */
    override fun computeOffset(page: Int, offset: Int): Int {
        val state = context.pageState()
        if (state.entries.isEmpty()) return 0
        val pos = currentOffset()
        val baseOffset =
            if (page <= firstIndex() && pos <= page) {
                state.entries.firstOrNull { it.index == page }?.spacing ?: 0
            } else {
                val avg = MeasureUtil.averageSize(state)
                (page - currentOffset()) * avg - spanCount
            }
        return baseOffset + offset
    }
}
