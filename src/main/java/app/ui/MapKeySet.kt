/*
 * Read-only set view of a PersistentHashMap3's keys: size, membership and iteration all delegate
 * to the map.
 */
package app.ui

class MapKeySet<K, V>(@JvmField val map: PersistentHashMap3<K, V>) :
    AbstractElementSet<K>(), TypedSet<K> {

    override val size: Int
        get() = this.map.size

    override fun contains(element: K): Boolean {
        return this.map.containsKey(element)
    }

    override fun iterator(): Iterator<K> {
        return CollectionView(this.map)
    }
}
