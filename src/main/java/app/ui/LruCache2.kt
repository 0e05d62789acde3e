/*
 * Thin wrapper over an access-ordered LinkedHashMap, so get and put move keys to the end of
 * iteration.
 */
package app.ui

class LruCache2<K, V>(capacity: Int = 16, loadFactor: Float = 0.75f) {
    private val map = LinkedHashMap<K, V>(capacity, loadFactor, true)

    /** Creates a cache holding all entries of [other]. */
    constructor(other: LruCache2<out K, V>) : this() {
        // Copying in the source's order keeps its least-to-most recent ranking.
        for (entry in other.entries()) {
            put(entry.key, entry.value)
        }
    }

    fun isEmpty(): Boolean = map.isEmpty()
    fun get(key: K): V? = map[key]
    fun entries(): Set<Map.Entry<K, V>> = map.entries
    fun put(key: K, value: V): V? = map.put(key, value)
    fun remove(key: K): V? = map.remove(key)
}
