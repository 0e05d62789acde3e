/*
 * Moves both ways over a MutableList through a single index cursor, and every operation reads or
 * shifts that cursor.
 */
package app.ui

/**
 * An implementation of [ListIterator] that is backed by a [MutableList]
 */
internal class IndexedListIterator<T>(
    private val list: MutableList<T>,
    startIndex: Int
) : MutableListIterator<T> {

    /**
     * Starts one before startIndex, so the first next() returns list[startIndex]. With startIndex
     * 0, index is -1 and hasPrevious() is false.
     */
    private var index = startIndex - 1

    override fun hasPrevious(): Boolean {
        return index >= 0
    }

    override fun nextIndex(): Int {
        return index + 1
    }

    override fun previous(): T {
        val item = list[index]
        index--
        return item
    }

    override fun previousIndex(): Int {
        return index
    }

    override fun add(element: T) {
        index++
        list.add(index, element)
    }

    override fun hasNext(): Boolean {
        // This is the same as index + 1 < list.size, so an empty list never has a next element.
        return index + 1 <= list.size - 1
    }

    override fun next(): T {
        index++
        return list[index]
    }

    override fun remove() {
        // Removes the element at the cursor and steps back, so the following next() returns the
        // element that moved into that slot.
        list.removeAt(index)
        index--
    }

    override fun set(element: T) {
        list[index] = element
    }
}
