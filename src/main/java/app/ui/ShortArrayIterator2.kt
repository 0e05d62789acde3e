/*
 * Iterates a ShortArray front to back, with index always pointing at the next element to return.
 */
package app.ui

import java.util.NoSuchElementException

class ShortArrayIterator2(@JvmField val array: ShortArray) : ShortIterator() {
    @JvmField
    var index = 0

    override fun hasNext(): Boolean {
        return index < array.size
    }

    override fun nextShort(): Short {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment from the failed read so index stays at array.size and later
            // calls fail the same way.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
