package app.ui

/**
 * Acquires [flag] on this sink, runs [block] with whether it was acquired, and releases [flag] afterwards if it was.
 */
inline fun <R> EventSink6.withFlag(flag: Any? = null, block: (Boolean) -> R): R {
    val acquired = acquire(flag)
    return try {
        block(acquired)
    } finally {
        if (acquired) release(flag)
    }
}
