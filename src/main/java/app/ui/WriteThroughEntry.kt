/*
 * Wraps the iterator's current entry so that setValue writes through to the iterator's map, but
 * only while the map's state still matches the iterator's.
 */
package app.ui

import java.util.ConcurrentModificationException

internal class WriteThroughEntry(val backing: EntryIterator9) : MutableMap.MutableEntry<Any?, Any?> {
    /**
     * Key and value are captured once at construction, and `!!` throws if the iterator has no
     * current entry.
     */
    override val key: Any? =
        backing.currentEntry()!!.key

    override var value: Any? =
        backing.currentEntry()!!.value

    override fun setValue(newValue: Any?): Any? {
        // A mismatch means the map changed without going through this iterator, so the write is
        // refused.
        if (backing.map().stateCheck() != (backing as PersistentMapIterator<Any?, Any?>).stateOf()) {
            throw ConcurrentModificationException()
        }

        val oldValue = value
        this@WriteThroughEntry.backing.map().put(key, newValue)
        // Keeps the cached value in step, so later reads and the next setValue see the value just
        // written.
        value = newValue
        return oldValue
    }
}
