/*
 * Keeps an Int counter in a KeyValueStore under one key, seeding it with limit only when the key
 * is absent, and steps it up or down without wrapping past the Int bounds. Every read and write
 * goes through one lock.
 */
package app.ui

import com.weltatro.bus.storage.KeyValueStore

internal class CounterStore(
    private val store: KeyValueStore,
    private val key: String,
    limit: Int,
) {

    init {
        // Seeds the stored counter the first time this key is used.
        synchronized(lock) {
            if (!store.contains(key)) {
                save(limit)
            }
        }
    }

    fun load(): Int {
        return synchronized(lock) {
            store.loadInt(key)
        }
    }

    fun save(value: Int) {
        synchronized(lock) {
            store.saveInt(key, value)
        }
    }

    /**
     * Load, add and save run under one lock, so concurrent increments through this class don't
     * lose updates; at Int.MAX_VALUE the value is returned as is and not saved again.
     */
    fun increment(): Int {
        return synchronized(lock) {
            var currentValue = load()
            if (currentValue != Int.MAX_VALUE) {
                currentValue++
                save(currentValue)
            }
            currentValue
        }
    }

    fun decrement(): Int {
        return synchronized(lock) {
            var currentValue = load()
            if (currentValue != Int.MIN_VALUE) {
                currentValue--
                save(currentValue)
            }
            currentValue
        }
    }

    private companion object {
        /**
         * The companion lock is shared by every CounterStore instance, whatever its key;
         * synchronized is reentrant, so the nested load and save calls don't deadlock.
         */
        val lock = Any()
    }
}
