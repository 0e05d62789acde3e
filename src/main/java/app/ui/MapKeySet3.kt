/*
 * A read-only key view over a PersistentHashMap2. Membership, size and iteration all delegate to
 * the backing map, so the view always matches it.
 */
package app.ui

public class MapKeySet3<K, V>(val map: PersistentHashMap2<K, V>) :
    AbstractElementSet<K>(),
    TypedSet<K> {

    companion object {
        public const val SIZE_LIMIT = 8
    }

    override operator fun contains(element: K): Boolean {
        return this.map.containsKey(element)
    }

    /**
     * Wraps the map's entry iterator in KeyIterator, so keys come out in the map's entry order.
     */
    override fun iterator(): Iterator<K> {
        return KeyIterator(this.map.entryIterator())
    }

    public override val size: Int
        get() = this.map.size
}
