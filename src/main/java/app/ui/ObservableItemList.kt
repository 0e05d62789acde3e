/*
 * Presents a ListHolder as a MutableList by forwarding each operation to the holder. Only get, set
 * and removeAt check their index here first; insertion and bulk operations go straight to the
 * holder. Iterators and sublists are views built on this list rather than on the holder.
 */
package app.ui

class ObservableItemList<T>(private val holder: ListHolder<T>) : MutableList<T> {
    /**
     * Reads holder.count() on every call, so size and isEmpty follow changes made directly to the
     * holder.
     */
    override val size: Int
        get() = holder.count()

    override fun get(index: Int): T {
        // The index goes through checkElementIndex before the holder's items are read.
        checkElementIndex(index)
        return holder.items[index]
    }

    override fun set(index: Int, element: T): T {
        checkElementIndex(index)
        return holder.replace(index, element)
    }

    /**
     * The insertion index is not checked here; handling an out-of-range index is left to
     * holder.insert.
     */
    override fun add(index: Int, element: T) = holder.insert(index, element)

    override fun add(element: T): Boolean = holder.append(element)

    override fun removeAt(index: Int): T {
        checkElementIndex(index)
        return holder.removeAt(index)
    }

    override fun clear() = holder.clear()

    override fun addAll(index: Int, elements: Collection<T>): Boolean = holder.addAll(index, elements)

    override fun addAll(elements: Collection<T>): Boolean = holder.addAll(elements)

    override fun contains(element: T): Boolean = holder.contains(element)

    override fun containsAll(elements: Collection<T>): Boolean = holder.containsAll(elements)

    override fun indexOf(element: T): Int = holder.indexOf(element)

    override fun isEmpty(): Boolean = holder.count() == 0

    /**
     * iterator() and listIterator() both start at position 0; listIterator(index) starts at the
     * given index.
     */
    override fun iterator(): MutableIterator<T> = ItemListIterator(this, 0)

    override fun lastIndexOf(element: T): Int = holder.lastIndexOf(element)

    override fun listIterator(): MutableListIterator<T> = ItemListIterator(this, 0)

    override fun listIterator(index: Int): MutableListIterator<T> = ItemListIterator(this, index)

    override fun removeAll(elements: Collection<T>): Boolean = holder.removeAll(elements)

    override fun retainAll(elements: Collection<T>): Boolean = holder.retainAll(elements)

    override fun remove(element: T): Boolean = holder.remove(element)

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<T> {
        // The bounds are checked first, and the sublist then keeps this list as its backing
        // between fromIndex and toIndex.
        checkSubIndex(fromIndex, toIndex)
        return ItemSubList(this, fromIndex, toIndex)
    }
}
