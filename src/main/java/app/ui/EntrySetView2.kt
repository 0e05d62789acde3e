/*
 * Presents a MapStorage's entries as a live set view: size, lookups, iteration, single removals
 * and clear all go straight to the storage, so changes made through the view show in the storage.
 * Adding entries is refused, and both bulk removals invalidate the storage before running the
 * inherited logic.
 */
package app.ui

internal class EntrySetView2<K, V>(val storage: MapStorage<K, V>) : EntrySetBase<K, V>() {
    override val size: Int get() = storage.size()

    override fun isEmpty(): Boolean {
        return storage.isEmpty()
    }

    /**
     * Entries can only enter the storage through its own map operations, so both add methods
     * throw.
     */
    override fun add(element: Map.Entry<K, V>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun addAll(elements: Collection<Map.Entry<K, V>>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun containsEntry(element: Map.Entry<K, V>): Boolean {
        return storage.containsEntry(element)
    }

    override fun containsAll(elements: Collection<Map.Entry<K, V>>): Boolean {
        return storage.containsAllEntries(elements)
    }

    override fun iterator(): MutableIterator<Map.Entry<K, V>> {
        return storage.entryIterator()
    }

    override fun removeEntry(entry: Map.Entry<K, V>): Boolean {
        return storage.removeEntry(entry)
    }

    /**
     * The storage is invalidated before the inherited bulk operation runs, as in removeAll.
     */
    override fun retainAll(elements: Collection<Map.Entry<K, V>>): Boolean {
        storage.invalidate()
        return super.retainAll(elements)
    }

    override fun removeAll(elements: Collection<Map.Entry<K, V>>): Boolean {
        storage.invalidate()
        return super.removeAll(elements)
    }

    override fun clear() {
        storage.clear()
    }
}
