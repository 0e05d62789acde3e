package app.ui

/** Iterates over the keys of the given map entries. */
class MapKeyIterator2<K, V>(private val iterator: Iterator<Map.Entry<K, V>>) : Iterator<K> {

    override fun hasNext(): Boolean = iterator.hasNext()

    override fun next(): K = iterator.next().key
}
