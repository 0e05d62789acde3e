/*
 * A mutable view of the backing list that covers positions from offset up to, but not including,
 * end. Reads, writes and removals shift view indices by offset. Every insertion and removal moves
 * end, so size stays end minus offset. subList wraps this view rather than the backing list, so
 * changes made through nested views pass down through each layer.
 */
package app.ui

/**
 * end is mutable because every change inside the window moves it; with offset 2 and end 5 the view
 * holds three items, and one add makes end 6.
 */
class WindowedList<T>(
    val list: MutableList<T>,
    val offset: Int,
    var end: Int,
) : MutableList<T> {
    override fun add(index: Int, element: T) {
        list.add(index + offset, element)
        end++
    }

    override fun add(element: T): Boolean {
        // Appending inserts right after the last windowed element, not at the end of the backing
        // list; end++ yields the old end before incrementing.
        list.add(end++, element)
        return true
    }

    override fun addAll(index: Int, elements: Collection<T>): Boolean {
        list.addAll(index + offset, elements)
        end += elements.size
        // Reports a change exactly when a non-empty collection was inserted.
        return elements.isNotEmpty()
    }

    override fun addAll(elements: Collection<T>): Boolean {
        list.addAll(end, elements)
        end += elements.size
        return elements.isNotEmpty()
    }

    override fun clear() {
        // Removes from the back so lower indices stay valid while elements shift; afterwards end
        // equals offset and the view is empty.
        for (i in end - 1 downTo offset) {
            list.removeAt(i)
        }
        end = offset
    }

    override fun contains(element: T): Boolean {
        for (i in offset until end) {
            if (list[i] == element) return true
        }
        return false
    }

    override fun containsAll(elements: Collection<T>): Boolean {
        elements.forEach { if (!this.contains(it)) return false }
        return true
    }

    override fun get(index: Int): T {
        checkElementIndex(index)
        return list[offset + index]
    }

    override fun indexOf(element: T): Int {
        for (i in offset until end) {
            // Converts the backing position back to a view index, so offset 2 with a match at
            // backing position 4 returns 2.
            if (list[i] == element) return i - offset
        }
        return -1
    }

    override fun isEmpty() = end == offset

    override fun iterator(): MutableIterator<T> = listIterator()

    override fun lastIndexOf(element: T): Int {
        for (i in end - 1 downTo offset) {
            if (list[i] == element) return i - offset
        }
        return -1
    }

    override fun listIterator(): MutableListIterator<T> = listIterator(0)

    override fun listIterator(index: Int): MutableListIterator<T> {
        return IndexedListIterator(this, offset = index)
    }

    override fun remove(element: T): Boolean {
        for (i in offset until end) {
            if (list[i] == element) {
                list.removeAt(i)
                // Only the first match is removed, and end shrinks by one to follow the shift.
                end--
                return true
            }
        }
        return false
    }

    override fun removeAll(elements: Collection<T>): Boolean {
        // A change is detected by comparing end before and after the removals.
        val count = end
        elements.forEach { remove(it) }
        return count != end
    }

    override fun removeAt(index: Int): T {
        checkElementIndex(index)
        val element = list.removeAt(index + offset)
        end--
        return element
    }

    override fun retainAll(elements: Collection<T>): Boolean {
        val count = end
        // Walks backwards so that each removal does not shift elements that are still unchecked.
        for (i in end - 1 downTo offset) {
            if (list[i] !in elements) {
                list.removeAt(i)
                end--
            }
        }
        return count != end
    }

    override fun set(index: Int, element: T): T {
        checkElementIndex(index)
        return list.set(index + offset, element)
    }

    /**
     * The parameter offset shadows the field, and because the new view wraps this window, both
     * bounds are view indices.
     */
    override fun subList(offset: Int, toIndex: Int): MutableList<T> {
        checkSubListRange(offset, toIndex)
        return WindowedList(this, offset, toIndex)
    }

    override val size: Int
        get() {
            return end - offset
        }
}
