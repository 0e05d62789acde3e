/*
 * Presents a slice of a NameCollector as a read-only List of BaseFilter by shifting indexes by
 * start, so view position i reads backing item start + i. Lookups scan the backing range, and
 * sublists and iterators reuse the same backing collector.
 */
package app.ui

/** Read-only view of the items of [backing] from [start] (inclusive) to [end] (exclusive). */
internal class RangeListView(
    private val backing: NameCollector,
    private val start: Int,
    private val end: Int,
) : List<BaseFilter> {

    /**
     * With start 3 and end 7 the view holds four items, backing positions 3 through 6.
     */
    override val size: Int
        get() = end - start

    fun startIndex(): Int = start

    fun endIndex(): Int = end

    override fun contains(element: BaseFilter): Boolean =
        indexOf(element) != -1

    override fun containsAll(elements: Collection<BaseFilter>): Boolean {
        for (f in elements) {
            if (!contains(f)) return false
        }
        return true
    }

    override fun get(index: Int): BaseFilter =
        NameCollector.of(backing).itemAt(index + start) as BaseFilter

    /**
     * Returns the match position relative to start, so a hit at backing index 5 in a view starting
     * at 3 yields 2.
     */
    override fun indexOf(element: BaseFilter): Int {
        for (i in start until end) {
            if (NameCollector.of(backing).itemAt(i) == element) return i - start
        }
        return -1
    }

    override fun lastIndexOf(element: BaseFilter): Int {
        for (i in end - 1 downTo start) {
            if (NameCollector.of(backing).itemAt(i) == element) return i - start
        }
        return -1
    }

    override fun isEmpty(): Boolean = size == 0

    override fun iterator(): Iterator<BaseFilter> =
        RangeListIterator(backing, start, start, end)

    override fun listIterator(): ListIterator<BaseFilter> =
        RangeListIterator(backing, start, start, end)

    override fun listIterator(index: Int): ListIterator<BaseFilter> =
        RangeListIterator(backing, start + index, start, end)

    /**
     * Bounds are offset from this view's start, so a nested view still addresses the shared
     * backing collector directly.
     */
    override fun subList(fromIndex: Int, toIndex: Int): List<BaseFilter> =
        RangeListView(backing, start + fromIndex, start + toIndex)
}
