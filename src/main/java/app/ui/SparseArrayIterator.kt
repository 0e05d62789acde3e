/*
 * Walks a SparseArray's values in index order by reading valueAt and advancing index. hasNext
 * compares against the current size, and remove always throws UnsupportedOperationException.
 */
package app.ui

import android.util.SparseArray

@Keep15
class SparseArrayIterator(
    private val array: SparseArray<Any>
) : MutableIterator<Any>, IndexedCollection {

    var index = 0

    override fun hasNext(): Boolean {
        return index < array.size()
    }

    override fun next(): Any {
        return array.valueAt(index++)
    }

    override fun remove() {
        throw UnsupportedOperationException(
            StringDecoder.decode("", (SeedSource.value() xor 0xfffff4a8.toInt()).toShort())
        )
    }
}
