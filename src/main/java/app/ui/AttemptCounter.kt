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

    /** Keeps whether the last activation waited for succeeded (count 1) or not (count 0). */
    fun reportEvent(success: Boolean) {
        synchronized(lock) { store.saveInt(RESULT_KEY, if (success) 1 else 0) }
    }

    companion object {
        private const val KEY = "attempt_count"
        private const val RESULT_KEY = "activation_result"
    }
}
