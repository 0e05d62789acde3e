/*
 * Adapts a ReadOnlyList into a ListIterator that moves opposite to an inner iterator over its
 * items.
 */
package app.ui

// Walks the list's items backwards; positions are mapped back through mapIndex.
internal class WrappedListIterator<T>(
    private val list: ReadOnlyList<T>,
    index: Int
) : ListIterator<T> {
    /**
     * checkIndex validates the start position. Starting at the item count walks from the last item
     * back to the first.
     */
    val inner: ListIterator<T> = list.items().listIterator(list.checkIndex(
        index
    ))

    override fun hasNext(): Boolean {
        return inner.hasPrevious()
    }

    override fun hasPrevious(): Boolean {
        return inner.hasNext()
    }

    override fun next(): T {
        return inner.previous()
    }

    /**
     * Each index comes from the inner iterator's opposite side, translated through mapIndex.
     */
    override fun nextIndex(): Int {
        return list.mapIndex(inner.previousIndex())
    }

    override fun previous(): T {
        return inner.next()
    }

    override fun previousIndex(): Int {
        return list.mapIndex(inner.nextIndex())
    }
}
