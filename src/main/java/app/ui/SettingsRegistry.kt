/*
 * Tracks whether each FontSpec2 key is set. Presenter listeners that can handle a key decide;
 * otherwise an int in the KeyValueStore decides, where FIRST_FLAG means set and -1 means cleared.
 * Every operation runs under one lock. allKeys returns the keys that are neither set nor fixed
 * exclusions, and refresh clears Quaternary.
 */
package app.ui

import com.weltatro.bus.storage.KeyValueStore

class SettingsRegistry(private val store: KeyValueStore, listeners: List<Any>) {

    /**
     * Any listener that is not a Presenter throws at construction.
     */
    private val listeners: List<Presenter> = listeners.map { it as Presenter }

    // Keys that allKeys() never lists
    private val keys: List<FontSpec2> = listOf(FontSpec2.Primary, FontSpec2.Secondary, FontSpec2.Tertiary, FontSpec2.Quaternary)

    private val lock = Any()

    fun refresh() {
        clear(FontSpec2.Quaternary)
    }

    fun allKeys(): List<FontSpec2> {
        val result = mutableListOf<FontSpec2>()
        synchronized(lock) {
            for (key in FontSpec2.all()) {
                // isSet takes the same lock again; JVM monitors are reentrant, so this nesting
                // does not block.
                if (isSet(key) || keys.contains(key)) continue
                result.add(key)
            }
        }
        return result
    }

    fun update(key: FontSpec2?) {
        if (key == null) return
        synchronized(lock) {
            val handlers = listeners.filter { it.canHandle(key) }
            // The store is written only when no listener handles the key.
            if (handlers.isNotEmpty()) {
                for (h in handlers) {
                    h.applyTo(key)
                }
            } else {
                store.saveInt(key.storageKey(), FIRST_FLAG)
            }
        }
    }

    private fun clear(key: FontSpec2) {
        synchronized(lock) {
            val handlers = listeners.filter { it.canHandle(key) }
            if (handlers.isNotEmpty()) {
                for (h in handlers) {
                    h.clear(key)
                }
            } else {
                store.saveInt(key.storageKey(), -1)
            }
        }
    }

    private fun isSet(key: FontSpec2): Boolean {
        synchronized(lock) {
            val handlers = listeners.filter { it.canHandle(key) }
            if (handlers.isNotEmpty()) {
                // One satisfied handler is enough.
                return handlers.any { it.isSatisfiedBy(key) }
            }
            // Any other stored value, including -1 from clear, counts as unset.
            return store.loadInt(key.storageKey()) == FIRST_FLAG
        }
    }

    companion object {
        const val FIRST_FLAG = 1
        const val LIMIT = 8
    }
}
