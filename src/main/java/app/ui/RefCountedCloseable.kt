package app.ui

/**
 * A reference counting wrapper around a delegate resource.
 * The entry is removed from the pool once its count drops to zero and it is readable.
 */

internal class RefCountedCloseable(
    delegate: SourceBuffer,
    private val pool: Refreshable,
    private val entry: CacheEntry2,
) : DelegatingWrapper<SourceBuffer>(delegate) {

    private var closed = false

    /**
     * Decrement the usage counter and release the entry if no longer used.
     */

    override fun close() {
        super.close()
        if (closed) return
        closed = true
        synchronized (pool) {
            entry.editCount--
            if (entry.editCount == 0 && entry.readable) {
                pool.remove(entry)
            }
        }
    }
}
