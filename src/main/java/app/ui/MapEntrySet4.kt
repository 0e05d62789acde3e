/*
 * Exposes the entries of a PersistentHashMap3 as a set whose size and iterator come straight from
 * that map.
 */
package app.ui

/** A set view of persistent map entries. */
internal class MapEntrySet4<K, V>(private val map: PersistentHashMap3<K, V>) : AbstractElementSet<Map.Entry<K, V>>(), TypedSet<Map.Entry<K, V>> {

    override val size: Int
        get() = map.size

    override fun contains(element: Map.Entry<K, V>): Boolean {
        return containsEntry(element)
    }

    override fun iterator(): Iterator<Map.Entry<K, V>> {
        return MapEntryIterator3(map)
    }

    fun containsEntry(entry: Map.Entry<K, V>?): Boolean {
        if (entry == null) return false
        val v = map[entry.key]
        // A null lookup can mean either a missing key or a stored null, so containsKey decides;
        // for example, a key mapped to null matches the entry (key, null).
        return if (v != null) v == entry.value else entry.value == null && map.containsKey(entry.key)
    }

    companion object {
        const val SIZE = 8
    }
}
