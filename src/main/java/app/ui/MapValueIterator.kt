/*
 * Iterates map entries but yields only their values; removal always throws
 * UnsupportedOperationException.
 */
package app.ui

import java.util.Iterator

@Marker4 class MapValueIterator(val iterator: Iterator<*>) : MutableIterator<Any?>, Marker12 {
    public override operator fun hasNext(): Boolean {
        return iterator.hasNext()
    }

    public override operator fun next(): Any? {
        // Each element must be a map entry, or the cast throws ClassCastException.
        val (_, value) = iterator.next() as MutableMap.MutableEntry<*, *>
        return value
    }

    public override fun remove() {
        throw UnsupportedOperationException("")
    }
}
