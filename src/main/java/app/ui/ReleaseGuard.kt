/*
 * Closes the wrapped sink at most once per guard, holding the source's lock while it checks and
 * flags the guard and increments the source count. It closes the sink outside that lock and
 * releases the guard's job afterwards.
 */
package app.ui

internal class ReleaseGuard(
    private val source: EntrySource,
    private val guard: CloseOnceHandle,
    sink: ByteSink,
) : DelegatingCloseable(sink) {

    override fun close() {
        synchronized(source) {
            if (guard.isCancelled) return
            guard.isCancelled = true
            source.count++
        }
        super.close()
        guard.job.release()
    }
}
