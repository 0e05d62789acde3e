/*
 * Exposes the values of a BuilderMap as a live mutable collection, so size, emptiness, lookup,
 * iteration and removal all read or change the map itself. Adding throws
 * UnsupportedOperationException, since a bare value carries no key.
 */
package app.ui

// Collection view over the values of a BuilderMap
class MapValuesView3<V>(val map3: BuilderMap<*, V>) : BaseCollection2<V>(), MutableCollection<V> {
    override fun add(element: V): Boolean = throw UnsupportedOperationException()
    override fun addAll(elements: Collection<V>): Boolean = throw UnsupportedOperationException()
    override fun clear() = map3.clear()
    override fun contains(element: V): Boolean = map3.containsValue(element)
    override fun isEmpty(): Boolean = map3.isEmpty()
    override fun iterator(): MutableIterator<V> = map3.valuesIterator()
    override fun remove(element: V): Boolean = map3.removeValue(element)
    /**
     * Checks that the map is mutable up front, before the inherited bulk removal runs.
     */
    override fun removeAll(elements: Collection<V>): Boolean {
        map3.checkIsMutable()
        return super.removeAll(elements)
    }
    override fun retainAll(elements: Collection<V>): Boolean {
        map3.checkIsMutable()
        return super.retainAll(elements)
    }
    override val size: Int get() = map3.size
}
