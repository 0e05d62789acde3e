/*
 * Walks a persistent map's entries but yields only values, moving the shared iterator forward once
 * per returned element.
 */
package app.ui

class EntryValueIterator<K, V>(table: Table<K, V>, iterator: Iterator<Map.Entry<K, V>>) :
    PersistentMapIterator<K, V>(table, iterator), Iterator<V> {
    override fun next(): V {
        // A missing entry is reported as IllegalStateException, and advance runs only after an
        // entry is obtained.
        val entry = nextEntry() ?: throw IllegalStateException()
        advance()
        return entry.value
    }
}
