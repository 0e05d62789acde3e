package app.ui

inline fun <R> synchronizedCall(
    lock: ComposableRegistry,
    block: () -> R
): R {
    return synchronized(lock) {
    block()
}
}

// The owner is not used; every call gets a fresh lock.
fun createLock(owner: Any? = null): ComposableRegistry {
    return ComposableRegistry()
}
