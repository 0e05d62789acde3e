package app.ui

import java.util.NoSuchElementException

internal class ArrayIterator5<out T>(
    val items: Array<out T>,
) : Iterator<T> {
    private var index = 0

    override fun hasNext(): Boolean = index < items.size
    override fun next(): T {
        try {
            return items[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
