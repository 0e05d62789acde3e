/*
 * Exposes a BackingList through the standard MutableList interface and forwards most calls
 * straight to it. Indexed reads, writes and removals check the index first. Iterators and subList
 * are built on this wrapper rather than on the delegate.
 */
package app.ui

/**
 * MutableList view over a [BackingList].
 */
class ListWrapper<T : Any>(
    private val delegate: BackingList<T>,
) : MutableList<T> {
    override val size: Int
        get() = delegate.size()

    override fun add(element: T): Boolean = delegate.add(element)

    override fun add(index: Int, element: T) = delegate.add(index, element)

    override fun addAll(elements: Collection<T>): Boolean = delegate.addAll(elements)

    override fun addAll(index: Int, elements: Collection<T>): Boolean = delegate.addAll(index, elements)

    override fun clear() = delegate.clear()

    override fun contains(element: T): Boolean = delegate.contains(element)

    override fun containsAll(elements: Collection<T>): Boolean = delegate.containsAll(elements)

    override fun get(index: Int): T {
        // The index is checked against this wrapper's size before the delegate sees it; add(index,
        // element) and addAll(index, elements) skip this check.
        Checks.checkElementIndex(this, index)

        return delegate.get(index)
    }

    override fun indexOf(element: T): Int = delegate.indexOf(element)

    override fun isEmpty(): Boolean = delegate.isEmpty()

    /**
     * Both iterator() and listIterator() start at index 0 over this wrapper, so they go through
     * its overrides rather than the delegate's own iterator.
     */
    override fun iterator(): MutableIterator<T> = IndexedListIterator(this, 0)

    override fun lastIndexOf(element: T): Int = delegate.lastIndexOf(element)

    override fun listIterator(): MutableListIterator<T> = IndexedListIterator(this, 0)

    override fun listIterator(index: Int): MutableListIterator<T> = IndexedListIterator(this, index)

    override fun remove(element: T): Boolean = delegate.remove(element)

    override fun removeAt(index: Int): T {
        Checks.checkElementIndex(this, index)

        return delegate.removeAt(index)
    }

    override fun removeAll(elements: Collection<T>): Boolean = delegate.removeAll(elements)

    override fun retainAll(elements: Collection<T>): Boolean = delegate.retainAll(elements)

    override fun set(index: Int, element: T): T {
        Checks.checkElementIndex(this, index)

        return delegate.set(index, element)
    }

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<T> {
        // The range is checked against this wrapper's size first, and WindowedList is given this
        // wrapper and both bounds rather than the delegate.
        Checks.checkRange(this, fromIndex, toIndex)

        return WindowedList(this, fromIndex, toIndex)
    }
}
