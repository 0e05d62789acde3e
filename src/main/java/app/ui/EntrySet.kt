/*
 * Presents a BackingMap's entries as a read-only set, delegating size and emptiness to the map and
 * answering membership by looking each key up again.
 */
package app.ui

class EntrySet<K, V> : Set<Map.Entry<K, V>> {

    private val map: BackingMap<K, V>

    override val size: Int get() = map.size

    constructor(map: BackingMap<K, V>) {
        this.map = map
    }

    override fun iterator(): Iterator<Map.Entry<K, V>> {
        // Entries are produced lazily by a sequence-based iterator over this set.
        return Sequences.iterator(EntryIteratorLambda(this, null))
    }

    override fun contains(element: Map.Entry<K, V>): Boolean {
        // An entry matches when the stored value for its key equals the entry's value; the key
        // itself is not compared again.
        return map.get(element.key) == element.value
    }

    override fun containsAll(elements: Collection<Map.Entry<K, V>>): Boolean {
        // An empty collection is contained by definition, even in an empty set.
        if (elements.isEmpty()) {
            return true
        }
        for (e in elements) {
            if (!Objects2.equals(map.get(e.key), e.value)) {
                return false
            }
        }
        return true
    }

    override fun isEmpty(): Boolean {
        return map.isEmpty()
    }
}
