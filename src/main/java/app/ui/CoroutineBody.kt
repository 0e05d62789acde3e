/*
 * Runs a suspend block while jobHolder holds a ContextElement5 built from the context holder and
 * the scope's job as its active entry. The steps run in a fixed order: install the entry, take
 * jobHolder's lock, run the block, clear the entry, release the lock. The entry is cleared before
 * the lock is released.
 */
package app.ui

internal class CoroutineBody(
    private val contextHolder: CoroutineContextHolder,
    private val jobHolder: JobHolder,
    private val block: suspend () -> Any?
) : suspend (CoroutineScope3) -> Any? {

    override suspend fun invoke(scope: CoroutineScope3): Any? {
        // The non-null assertion throws if the scope's context has no element under this key.
        val job = scope.context()[_u1accu1acbu1ace]!!
        val entry = ContextElement5(
            contextHolder, job
        )
        JobHolder.install(jobHolder, entry)
        val origin = JobHolder.lockOf(jobHolder)
        origin.lock(null)
        try {
            try {
                return block()
            } finally {
                val reference = JobHolder.activeReference(jobHolder)
                // Clear the active entry only while it is still this one.
                while (!reference.compareAndSet(entry, null) && reference.get() === entry) {
                }
            }
        } finally {
            // Released in the outer finally, so the lock is freed even when the block throws.
            origin.unlock(null)
        }
    }
}
