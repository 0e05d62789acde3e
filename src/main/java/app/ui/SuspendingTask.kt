/*
 * Runs block under guard's mutex, with an ActionInvoker for the receiver's ScopeJob installed as
 * guard's handler. The inner finally clears that handler before the outer finally unlocks, so both
 * steps happen even when block throws.
 */
package app.ui

class SuspendingTask(
    val owner: Defaults3,
    val guard: SeedGenerator2,
    val block: suspend (Any?) -> Any?,
    val input: Any?
) {

    suspend operator fun invoke(receiver: CoroutineScope3): Any? {
        val job = receiver.coroutineContext3.get(ScopeJob.Key)!! as ScopeJob
        val handler = ActionInvoker(owner, job)
        SeedGenerator2.install(guard, handler)
        val lock = SeedGenerator2.mutexOf(guard)
        lock.lock(null)
        try {
            try {
                return block(input)
            } finally {
                // Clear the current holder only while it is still this task's handler
                val field = SeedGenerator2.lockOf(guard)
                // Retries the swap to null only while the field still holds handler, so a
                // different holder is left in place.
                while (!field.compareAndSet(handler, null)) {
                    if (field.get() !== handler) break
                }
            }
        } finally {
            lock.unlock(null)
        }
    }
}
