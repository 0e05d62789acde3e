/*
 * Presents the values of a DispatchingMap as a collection that reads through to the map on each
 * call, holding no copy.
 */
package app.ui

/**
 * Collection view of the values of [map].
 */
class MapValuesView2(@JvmField val map: DispatchingMap) : AbstractSafeCollection() {

    override val size: Int
        get() {
            return map.size
        }

    override fun contains(element: Any?): Boolean {
        return map.containsValue(element)
    }

    override fun iterator(): Iterator<Any?> {
        // Wraps the entry iterator so iteration yields the values.
        return MapValueIterator(map.entries.iterator())
    }

}
