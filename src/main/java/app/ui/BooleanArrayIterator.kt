/*
 * Walks a BooleanArray front to back as a boolean iterator, one element per call.
 */
package app.ui

import java.util.NoSuchElementException

class BooleanArrayIterator(
    private val array: BooleanArray
) : BooleanIteratorBase() {
    private var index = 0
    override fun hasNext() = (index < array.size)
    /**
     * Past the end, index steps back so hasNext stays false, and the error becomes
     * NoSuchElementException.
     */
    override fun nextBoolean() = try {
        array[index++]
    } catch (e: ArrayIndexOutOfBoundsException) { index--; throw NoSuchElementException(e.message) }
}
