/*
 * A live, mutable window over backing-list indices offset until end, mapping view index i to list
 * index i + offset. Each structural change is applied to the backing list and then moves end, so
 * the window follows its own inserts and removals. Only this view's own methods change end.
 * Iterators come from ListCursor4 over this view, and nested views wrap this view, so their edits
 * pass down through each layer.
 */
package app.ui

class SubListView<T>(private val list: MutableList<T>, private val offset: Int, private var end: Int) : MutableList<T> {
    override val size get() = end - offset
    override fun isEmpty(): Boolean = end == offset
    override fun contains(element: T): Boolean {
        for (index in offset until end) {
            if (list[index] == element) return true
        }
        return false
    }

    override fun containsAll(elements: Collection<T>): Boolean =
        elements.all { contains(it) }

    override fun get(index: Int): T {
        checkElementIndex(index)
        // With offset 2, get(1) reads list[3] after the bounds check.
        return list[index + offset]
    }

    override fun indexOf(element: T): Int {
        for (index in offset until end) {
            if (list[index] == element) {
                // Returns a view index: a match at list index 4 with offset 2 returns 2.
                return index - offset
            }
        }
        return -1
    }

    override fun lastIndexOf(element: T): Int {
        for (index in end - 1 downTo offset) {
            if (list[index] == element) {
                return index - offset
            }
        }
        return -1
    }

    override fun iterator(): MutableIterator<T> =
        listIterator()

    override fun add(element: T): Boolean {
        // Inserts at list index end, just past the window, then widens it. A window of 2..5 puts
        // the element at 5, and end becomes 6.
        list.add(end++, element)
        return true
    }

    override fun add(index: Int, element: T) {
        list.add(index + offset, element)
        end++
    }

    override fun addAll(elements: Collection<T>): Boolean {
        list.addAll(end, elements)
        val added = elements.size
        end += added
        return added > 0
    }

    override fun addAll(index: Int, elements: Collection<T>): Boolean {
        list.addAll(index + offset, elements)
        val added = elements.size
        end += added
        return added > 0
    }

    override fun clear() {
        // Removing from the back keeps the lower indices that are still to be removed in place.
        for (i in end - 1 downTo offset) {
            list.removeAt(i)
        }
        end = offset
    }

    override fun listIterator(): MutableListIterator<T> =
        listIterator(0)

    override fun listIterator(index: Int): MutableListIterator<T> =
        ListCursor4(this, index)

    override fun remove(element: T): Boolean {
        for (index in offset until end) {
            if (list[index] == element) {
                list.removeAt(index)
                end--
                return true
            }
        }
        return false
    }

    override fun removeAll(elements: Collection<T>): Boolean {
        val sizeBefore = size
        // Each given element removes at most its first occurrence in the window.
        elements.forEach(this::remove)
        return sizeBefore != size
    }

    override fun removeAt(index: Int): T {
        checkElementIndex(index)
        val result = list.removeAt(index + offset)
        end--
        return result
    }

    override fun retainAll(elements: Collection<T>): Boolean {
        val sizeBefore = size
        for (i in end - 1 downTo offset) {
            if (list[i] !in elements) {
                list.removeAt(i)
                end--
            }
        }
        return sizeBefore != size
    }

    override fun set(index: Int, element: T): T {
        checkElementIndex(index)
        return list.set(index + offset, element)
    }

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<T> {
        checkRange(fromIndex, toIndex)
        // These indices are relative to this view, so the new view's offset adds to this one's.
        return SubListView(this, fromIndex, toIndex)
    }
}
