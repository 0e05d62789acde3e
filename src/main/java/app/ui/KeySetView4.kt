/*
 * Presents the keys of an InsertionOrderedMap as a set backed by that map, so clearing or removing
 * through the set changes the map, while add always throws.
 */
package app.ui

class KeySetView4<K, V>(@JvmField val map: InsertionOrderedMap<K, V>) : CountedSet<K>(), MutableSet<K>, ActionMarker {
    override val size: Int
        get() = map.size

    override fun add(element: K): Boolean {
        throw UnsupportedOperationException()
    }

    override fun clear() {
        map.clear()
    }

    override fun contains(element: K): Boolean {
        return map.containsKey(element)
    }

    override fun iterator(): MutableIterator<K> {
        return KeyIterator(map)
    }

    /**
     * Membership is checked first, so the result reports whether the key was present, whatever
     * map.remove returns.
     */
    override fun remove(element: K): Boolean {
        if (!map.containsKey(element)) {
            return false
        }
        map.remove(element)
        return true
    }
}
