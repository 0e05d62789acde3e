/*
 * Iterates the values of a LongSparseArray in index order and refuses removal.
 */
package app.ui

import android.util.LongSparseArray

class LongSparseArrayIterator(
    private val array: LongSparseArray<Any?>
) : MutableIterator<Any?>, Marker12 {

    /**
     * next() reads valueAt at this index and then increments it, so callers should check hasNext
     * first.
     */
    var index: Int = 0

    override fun hasNext(): Boolean {
        return index < array.size()
    }

    override fun next(): Any? {
        return array.valueAt(index++)
    }

    /**
     * Always throws UnsupportedOperationException, with a message that StringDecoder builds at
     * runtime.
     */
    override fun remove() {
        val encoded = ""
        val key = (RandomSource2.advanceState() xor 0x5A71).toShort()
        val fallback = (RandomSource2.advanceState() xor 0x4880).toShort()

        throw UnsupportedOperationException(
            StringDecoder.decodeString(encoded, key, fallback)
        )
    }
}
