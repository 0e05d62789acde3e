/*
 * Exposes a wrapped List through AbstractList2. Element lookup goes through
 * ListUtils2.reverseIndex, and every iterator is a WrappedListIterator over this list.
 */
package app.ui

open class ReadOnlyList<out T>(private val items: List<T>) : AbstractList2<T>() {
    open override val size: Int
        get() = items.size

    open override fun get(index: Int): T {
        return items[ListUtils2.reverseIndex(this, index)]
    }

    open override fun iterator(): Iterator<T> {
        return listIterator(0)
    }

    open override fun listIterator(): ListIterator<T> {
        return listIterator(0)
    }

    open override fun listIterator(index: Int): ListIterator<T> {
        return WrappedListIterator(this, index)
    }
}
