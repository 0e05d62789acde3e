/*
 * Walks a char array in order, keeping the position in a public index field that callers can read
 * or reset.
 */
package app.ui

import java.util.NoSuchElementException

class CharArrayIterator(@JvmField val array: CharArray) : CharIterator() {
    @JvmField
    var index: Int = 0

    override fun hasNext(): Boolean {
        return index < array.size
    }

    override fun nextChar(): Char {
        try {
            val currentIndex = index
            // The index is advanced before the read; if the read runs past the end, the catch
            // undoes the step so index stays at array.size and hasNext keeps returning false.
            index = currentIndex + 1
            return array[currentIndex]
        } catch (e: ArrayIndexOutOfBoundsException) {
            index -= 1
            throw NoSuchElementException(e.message)
        }
    }
}
