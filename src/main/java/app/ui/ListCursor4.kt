/*
 * Mutable list iterator over a backing list from a starting position: next reads then advances,
 * previous steps back then reads, and add inserts at the cursor and moves past the new element.
 */
package app.ui

internal class ListCursor4<T>(
    private val list: MutableList<T>,
    private var position: Int
) : MutableListIterator<T> {
    override fun hasNext(): Boolean = position < list.size

    override fun next(): T {
        return list[position++]
    }

    override fun hasPrevious(): Boolean = position > 0

    override fun nextIndex(): Int = position

    override fun previous(): T = list[--position]

    override fun previousIndex(): Int = position - 1

    override fun add(element: T) {
        list.add(
            position++,
            element
        )
    }

    override fun set(element: T) {
        list[position] = element
    }

    override fun remove() {
        list.removeAt(--position)
    }
}
