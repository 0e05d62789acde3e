/*
 * Exposes only the values of an insertion-ordered map, starting at its head; remove is forwarded
 * to the entry iterator.
 */
package app.ui

class MapIterator2<K, V>(map: InsertionOrderedMap<K, V>) : MutableIterator<V> {

    private val inner = CacheEntryIterator(map.head(), map)

    override fun hasNext(): Boolean = inner.hasNext()

    override fun next(): V = inner.next().value()

    override fun remove() = inner.remove()

}
