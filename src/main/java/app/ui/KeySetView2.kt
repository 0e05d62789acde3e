/*
 * Key-set view over a TrieMap: size, lookup, removal and clearing go straight to the map, so
 * changes made through the view change the map, while adding is rejected.
 */
package app.ui

class KeySetView2<K, V>(
    private val map: TrieMap<K, V>
)  : CountedSet<K>(), Set<K>, ActionMarker {

    override fun iterator(): Iterator<K> {
        return SegmentedMap( map)
    }

    override val size: Int
        get() = map.size


    /**
     * Returns false without touching the map when the key is absent.
     */
    override fun remove(element: K): Boolean {
        if(map.containsKey(element)) {
            map.remove(element)
            return true
        }
        return false
    }

    override fun add( element: K): Boolean {
        throw UnsupportedOperationException()
    }

    override fun contains(element: K): Boolean = map.containsKey(element)


    override fun clear() {
        map.clear()
    }
}
