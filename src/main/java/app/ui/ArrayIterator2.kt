/*
 * Walks an array both ways; bounds checks use the inherited hasNext and hasPrevious.
 */
package app.ui

import java.util.NoSuchElementException

class ArrayIterator2<T>(
    @JvmField val array: Array<T>,
    index: Int,
    size: Int,
) : IndexedListIterator<T>(index, size) {
    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        val current = index
        index = current + 1
        return array[current]
    }

    override fun previous(): T {
        if (!hasPrevious()) throw NoSuchElementException()
        // Decrements before reading, so previous returns the element that next last returned.
        index = index - 1
        return array[index]
    }
}
