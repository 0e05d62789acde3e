package app.ui

/**
 * Synchronization helpers: running a block while holding a lock and obtaining a lock object.
 */
internal object SyncUtils {
    internal inline fun <T> withLock(lock: Any, crossinline block: () -> T): T =
        synchronized(lock) { block() }

    internal fun obtainLock(externalLock: Any? = null): Any = externalLock ?: Any()
}
