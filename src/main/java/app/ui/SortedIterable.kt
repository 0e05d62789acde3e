/*
 * Iterable view that copies the source into a fresh list and sorts it on every iterator call.
 */
package app.ui

class SortedIterable<T>(
    private val source: IterableSource<T>,
    private val comparator: Comparator<in T>
) : IterableSource<T> {
    override fun iterator(): Iterator<T> {
        val sortedList = ValueMapper.toMutableList(source)
        // sortWith is stable, so elements that compare equal keep their source order.
        sortedList.sortWith(comparator)
        return sortedList.iterator()
    }
}
