/*
 * An entry-set view over a TrieMap: size, clear, iteration and removal go straight to the owner,
 * so changes appear in both. Adding entries is unsupported.
 */
package app.ui

class MapEntrySet2<K, V>(
    @JvmField val owner: TrieMap<K, V>,
) : MapEntrySet<Map.Entry<K, V>, K, V>() {
    override fun clear() {
        this.owner.clear()
    }

    override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> = MapEntryIterator5(this.owner)

    override fun contains(element: Map.Entry<K, V>): Boolean {
        val value = this.owner[element.key]
        if (value != null) {
            return value == element.value
        }
        // A null lookup may mean a missing key or a key mapped to null; containsKey separates the
        // two.
        return element.value == null && this.owner.containsKey(element.key)
    }

    override val size: Int
        get() = this.owner.size

    /**
     * Removes only when the key currently maps to that exact value.
     */
    override fun remove(element: Map.Entry<K, V>): Boolean = this.owner.remove(element.key, element.value)

    override fun add(element: Map.Entry<K, V>): Boolean = throw UnsupportedOperationException()
}
