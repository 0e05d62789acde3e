/*
 * Live view of a TrieMap's values: size, contains and clear act on the map itself, iteration goes
 * through ShardedMap, and add always throws UnsupportedOperationException.
 */
package app.ui

internal class ValuesCollection<K, V>(val map: TrieMap<K, V?>) : BaseCollection2<V?>(), MutableCollection<V?> {
    override val size: Int
        get() = map.size

    override fun add(element: V?): Boolean {
        throw UnsupportedOperationException()
    }

    override fun clear() {
        map.clear()
    }

    override fun contains(element: V?): Boolean {
        return map.containsValue(element)
    }

    override fun iterator(): MutableIterator<V?> {
        return ShardedMap(map)
    }

    companion object {
        const val DEFAULT_SIZE: Int = 8
    }
}
