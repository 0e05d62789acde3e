/*
 * Iterates over a LongArray in order and returns each element as a ULong; index holds the next
 * position and only moves forward.
 */
package app.ui

import java.util.NoSuchElementException

// ULongArray 迭代器
class LongArrayIterator(@JvmField val array: LongArray) : Iterator<ULong>, Marker12 {
    @JvmField
    var index = 0

    override fun hasNext(): Boolean {
        return index < array.size
    }

    override fun next(): ULong {
        return nextLong().toULong()
    }

    /**
     * Always throws, so elements can never be removed through this iterator.
     */
    fun remove() {
        throw UnsupportedOperationException(
            StringDecoder4.decode(
                "",
                (SeedSource2.next() xor 0xFFFFFC42.toInt()).toShort(),
                (SeedSource2.next() xor 0xFFFFF768.toInt()).toShort()
            )
        )
    }

    fun nextLong(): Long {
        val current = index
        // Past the end it throws NoSuchElementException carrying the current index, for example 3
        // for a three-element array, and leaves index unchanged.
        if (current >= array.size) throw NoSuchElementException(index.toString())
        index = current + 1
        return array[current]
    }
}
