package app.ui

/**
 * An [Iterator] over the keys of a [PersistentMap].
 */
internal class MapKeyIterator<out K, out V>(
    map: PersistentMap<K, V>,
    iterator: Iterator<Map.Entry<K, V>>,
) : PersistentMapIterator<K, V>(map, iterator), Iterator<K>, ConfigHolder6 {

    override fun next(): K {
        val currentEntry = currentEntry() ?: throw IllegalStateException()
        advance()
        return currentEntry.key
    }

}
