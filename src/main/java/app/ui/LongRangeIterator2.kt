/*
 * Yields longs from first by step, and ends only when a returned value equals last. When step
 * points away from last, the range is empty from the start.
 */
package app.ui

import java.util.NoSuchElementException

class LongRangeIterator2(first: Long, private val last: Long, val step: Long) : ValueIterator2() {
    private var hasNextValue = if (step > 0L) (first <= last) else (first >= last)
    /**
     * In an empty range, next is set to last, so the first nextLong call reaches the throw.
     */
    private var next = if (hasNextValue) first else last

    override fun hasNext(): Boolean = hasNextValue

    override fun nextLong(): Long {
        val value = next
        if (value == last) {
            if (!hasNextValue) throw NoSuchElementException()
            hasNextValue = false
        } else {
            next = value + step
        }
        return value
    }
}
