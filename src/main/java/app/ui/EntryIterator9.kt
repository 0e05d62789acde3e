package app.ui

internal class EntryIterator9<out K : Any, out V>(
    map: PersistentMap<K, V>,
    iterator: Iterator<Map.Entry<K, V>>,
) : PersistentMapIterator<K, V>(map, iterator), Iterator<Map.Entry<K, V>> {

    override fun next(): Map.Entry<K, V> {
        advance()
        if (currentNode() == null) throw IllegalStateException()
        return WriteThroughEntry(this)
    }

}
