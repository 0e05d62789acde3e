package app.ui

private class MapEntryIterator<K, V>(trie: TrieMap<K, V>) : MutableIterator<MutableMap.MutableEntry<K, V>> {

    private val delegate = HashMapIterator(trie, Array(SLOT_COUNT) { MapEntrySlot<K, V>(this) })

    override fun hasNext() = delegate.hasNext()
    override fun next() = delegate.next()
    override fun remove() { delegate.remove() }
    fun put(key: K, item: V) { delegate.put(key, item) }

    private companion object {
        const val SLOT_COUNT = 8
    }
}
