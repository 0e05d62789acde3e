package app.ui

/**
 * Persistent map from [EntryKey]s to their [EntryValue]s.
 */
class PersistentHashMap(table: HashTrieNode<EntryKey<Any?>, EntryValue<Any?>>, owner: Int) :
    PersistentHashMap2<EntryKey<Any?>, EntryValue<Any?>>(table, owner), Pipeline {

    /**
     * Associates the specified value with the specified key.
     */
    override fun putValue(key: EntryKey<Any?>, value: EntryValue<Any?>): Pipeline {
        val result = root.put(key.hashCode(), key, value, 0) ?: return this
        return PersistentHashMap(result.table, size + result.owner)
    }

    override val entries: ReadOnlySet<Map.Entry<EntryKey<Any?>, EntryValue<Any?>>> get() = super.entries

    override fun <T> fold(key: EntryKey<T>): T = StateProducer.read(this, key)

    override fun toMapView(): MapView = MapView(this)

    companion object {
        /**
         * Returns an empty persistent hash map.
         */
        fun empty(): PersistentHashMap = EMPTY
        private val EMPTY = PersistentHashMap(HashTrieNode.EMPTY as HashTrieNode<EntryKey<Any?>, EntryValue<Any?>>, 0)
    }
}
