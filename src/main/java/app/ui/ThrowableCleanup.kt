package app.ui

/** Removes [entry] from the queue's inner collection when invoked. */
internal class ThrowableCleanup(
    private val queue: ContinuationQueue,
    private val entry: QueueEntry,
) :
    (Throwable) -> Unit {
    override fun invoke(cause: Throwable) {
        queue.inner.remove(entry)
    }
}
