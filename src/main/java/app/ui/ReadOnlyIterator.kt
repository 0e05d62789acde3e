/*
 * Iterates a LongSparseMap's values by index, checking the live size on every call.
 */
package app.ui

class ReadOnlyIterator(private val map: LongSparseMap) : Iterator<Any?> {

    var position = 0

    override fun hasNext(): Boolean = position < map.size()

    override fun next(): Any? = map.valueAt(position++)

}
