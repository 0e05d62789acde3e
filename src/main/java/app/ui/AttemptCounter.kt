package app.ui

import com.weltatro.bus.storage.KeyValueStore

/**
 * Remembers, in [store], the count of the last attempt made, so that an attempt with one count is made once
 * (check before the attempt, record after it).
 */
class AttemptCounter(private val store: KeyValueStore) {
    private val lock = Any()

    fun check(count: Int): Boolean = synchronized(lock) {
        !store.contains(KEY) || store.loadInt(KEY) != count
    }

    fun record(count: Int) {
        synchronized(lock) { store.saveInt(KEY, count) }
    }

    companion object {
        private const val KEY = "attempt_count"
    }
}
