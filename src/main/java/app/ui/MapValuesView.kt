/*
 * Views the values of a map as a collection, where size, contains and iteration all read the map
 * directly, so changes to it show through.
 */
package app.ui

class MapValuesView<K, V>(private val map: PersistentHashMap3<K, V>) : AbstractSafeCollection<V>(), CollectionView<V> {

    override fun contains(element: V): Boolean {
        return map.containsValue(element)
    }

    override fun iterator(): Iterator<V> {
        return MapValueIterator(map)
    }

    override val size: Int
        get() = map.size
}
