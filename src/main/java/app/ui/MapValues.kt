/*
 * Live collection view of an InsertionOrderedMap's values: size, clear and contains go straight to
 * the map and iteration uses MapIterator, so map changes are seen at once.
 */
package app.ui

/**
 * A MutableCollection view over a map's values.
 */
class MapValues<K : Any, V : Any>(
    private val map: InsertionOrderedMap<K, V>,
) : BaseCollection<V>(), MutableCollection<V> {

    companion object {
        const val DEFAULT_CAPACITY = 8
    }

    override val size: Int get() = map.size

    override fun clear() { map.clear() }
    override fun iterator(): MutableIterator<V> = MapIterator(map)
    override fun contains(element: V): Boolean = map.containsValue(element)

    override fun add(element: V): Boolean {
        // A value alone has no key to store under, so adding through the view is refused.
        throw UnsupportedOperationException()
    }
}
