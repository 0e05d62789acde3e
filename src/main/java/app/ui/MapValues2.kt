/*
 * Exposes the values of a BackingMap as a collection. Lookups and single removals go straight to
 * the map's value methods. Bulk removals run an optimistic loop: each attempt reads the current
 * record and its modification count under lock(), edits a mutable copy, then commits it under
 * globalLock through tryCommit, retrying when the commit is refused. Adding values always throws.
 */
package app.ui

/**
 * Mutable view of the values of a [BackingMap].
 */
class MapValues2<K : Any, V>(map: BackingMap<K, V>) : MapBackedSet<K, V, V>(map) {

    override fun contains(element: V) = backingMap.containsValue(element)

    override fun containsAll(elements: Collection<V>) = elements.all { backingMap.containsValue(it) }

    override fun remove(element: V) = backingMap.removeValue(element)

    override fun removeAll(elements: Collection<V>): Boolean {
        // Copied to a set so each membership check during the scan is a set lookup.
        val elementsSet = elements.toSet()
        val stateMap = backingMap
        var removed = false
        // Retry until the modified map is committed without a concurrent change.
        while (true) {
            var oldMap: TypedMap<K, V>? = null
            var modification = 0
            synchronized(lock()) {
                // The map and its modification count are read in one locked step, so both describe
                // the same record version.
                val readable = currentRecord(stateMap.firstStateRecord as MapStateRecord<K, V>)
                oldMap = readable.map
                modification = readable.modification
            }
            val context = oldMap!!.toMutableMapContext()
            for ((key, value) in stateMap) {
                if (elementsSet.contains(value)) {
                    context.remove(key)
                    removed = true
                }
            }
            val newContext = context.toFixedContext()
            // An unchanged result needs no commit and no write notification.
            if (newContext == oldMap) return removed
            val record = stateMap.firstStateRecord as MapStateRecord<K, V>
            val current: Snapshot2
            val result: Boolean
            synchronized(globalLock) {
                current = Snapshot2.current
                // tryCommit is given the modification count captured above. A false result means
                // another writer got in first, so the loop rereads and rebuilds.
                result = stateMap.tryCommit(buildMerged(record, stateMap, current), modification, newContext)
            }
            // Notification happens after every attempt, outside globalLock, whether or not the
            // commit succeeded.
            notifyWrite(current, stateMap)
            if (result) return removed
        }
    }

    override fun retainAll(elements: Collection<V>): Boolean {
        val elementsSet = elements.toSet()
        val stateMap = backingMap
        var removed = false
        // Retry until the modified map is committed without a concurrent change.
        while (true) {
            var oldMap: TypedMap<K, V>? = null
            var modification = 0
            synchronized(lock()) {
                val readable = currentRecord(stateMap.firstStateRecord as MapStateRecord<K, V>)
                oldMap = readable.map
                modification = readable.modification
            }
            val context = oldMap!!.toMutableMapContext()
            for ((key, value) in stateMap) {
                // Same loop as removeAll with the test inverted: keys whose values are absent from
                // elements are dropped.
                if (!elementsSet.contains(value)) {
                    context.remove(key)
                    removed = true
                }
            }
            val newContext = context.toFixedContext()
            if (newContext == oldMap) return removed
            val record = stateMap.firstStateRecord as MapStateRecord<K, V>
            val current: Snapshot2
            val result: Boolean
            synchronized(globalLock) {
                current = Snapshot2.current
                result = stateMap.tryCommit(buildMerged(record, stateMap, current), modification, newContext)
            }
            notifyWrite(current, stateMap)
            if (result) return removed
        }
    }

    /**
     * Values cannot be inserted through this view, so both add paths throw the result of
     * unsupported().
     */
    fun addUnsupported(element: V): Nothing = throw unsupported()
    fun addAllUnsupported(elements: Collection<V>): Nothing = throw unsupported()
    /**
     * Iterates the entries of the currently readable map, with backingMap handed to EntryIterator
     * alongside them.
     */
    override fun iterator(): EntryIterator<K, V> =
        EntryIterator(backingMap, iterator = backingMap.readable.map.entries.iterator())

    override fun add(element: V): Boolean = addUnsupported(element)
    override fun addAll(elements: Collection<V>): Boolean = addAllUnsupported(elements)
}
