/*
 * Iterates the keys of an insertion-ordered map through an entry iterator that starts at the map's
 * tail, so removal also goes through that iterator.
 */
package app.ui

public class KeyIterator<K, V>(
    map: InsertionOrderedMap<K, V>,
) : MutableIterator<K> {
    private val entries = CacheEntryIterator(map.tail, map)

    override fun next(): K {
        // Advances the entry iterator first, then returns the key it recorded as the last one.
        entries.next()
        return entries.lastKey
    }

    override fun hasNext(): Boolean = entries.hasNext()

    override fun remove() {
        entries.remove()
    }
}
