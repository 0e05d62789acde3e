/*
 * Entry-set view over a BackingMap, where every change goes straight to the map and adding entries
 * always throws. Lookups and removals use the entry's key, and iteration wraps the entries of the
 * backing's underlying map. retainAll builds a smaller persistent map and retries its write until
 * no other modification has come in between.
 */
package app.ui

class MapEntrySet3<K, V>(backing: BackingMap<K, V>) :
    MapBackedSet<K, V, MutableMap.MutableEntry<K, V>>(backing) {

    override fun contains(element: MutableMap.MutableEntry<K, V>): Boolean {
        return backing[element.key] == element.value
    }

    override fun remove(element: MutableMap.MutableEntry<K, V>): Boolean {
        // Removal goes by key alone and ignores the entry's value; it reports true when the
        // removed value is non-null.
        return backing.remove(element.key) != null
    }

    override fun add(element: MutableMap.MutableEntry<K, V>): Nothing {
        throw CollectionErrors.unsupported()
    }

    override fun addAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Nothing {
        throw CollectionErrors.unsupported()
    }

    override fun containsAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        // An empty collection gives true.
        return elements.all { contains(it) }
    }

    override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> = EntryIterator9(
        backing,
        backing.unsafe.map.entries.iterator()
    )

    override fun removeAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        var any = false
        for (element in elements) {
            // The removal comes before || so it runs for every element, even once any is already
            // true.
            any = (backing.remove(element.key) != null) || any
        }
        return any
    }

    override fun retainAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        // If keys repeat, the last entry's value wins.
        val other = elements.associate { it.key to it.value }
        val stateMap = backing
        var changed = false
        // retries until the new map is written without a conflicting modification
        do {
            val oldMap: PersistentEntries<K, V>
            val currentModification: Int
            // Reading the map and its modification count under one lock keeps the two consistent
            // with each other.
            synchronized(MapSync.lock()) {
                val current = stateMap.firstRecord as StateMapRecord<K, V>
                val record = SnapshotOps.currentOf(current)
                oldMap = record.map
                currentModification = record.modification
            }
            val builder = oldMap.builder()
            for (entry in stateMap.entries) {
                // An entry is kept only when its key is retained with an equal value.
                if (other.containsKey(entry.key) && other[entry.key] == entry.value) {
                    continue
                }
                builder.remove(entry.key)
                changed = true
            }
            val newMap = builder.build()
            if (newMap == oldMap) {
                return changed
            }
            val firstRecord = stateMap.firstRecord as StateMapRecord<K, V>
            val snapshot: StateSnapshot
            val updated: Boolean
            synchronized(SnapshotOps.lock()) {
                snapshot = StateSnapshot.registry.current()
                // The update succeeds only if the modification count still matches the one read
                // above; otherwise the loop rereads the record and tries again.
                updated = BackingMap.attemptUpdate(
                    stateMap,
                    SnapshotOps.writableRecord(firstRecord, stateMap, snapshot),
                    currentModification,
                    newMap
                )
            }
            // The write is announced after every attempt, whether or not it succeeded.
            SnapshotOps.notifyWrite(snapshot, stateMap)
        } while (!updated)
        // changed builds up across retries, so it stays true once any pass has removed a key.
        return changed
    }
}
