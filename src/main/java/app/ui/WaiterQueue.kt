/*
 * Queue that suspends each await caller until resumeAll hands a time to every queued waiter.
 * Waiters collect under lock. resumeAll swaps the waiters list with a spare list, so the two lists
 * are reused in turn. lockCount marks a batch that is waiting, and the optional continuation runs
 * once when an await starts a new batch. The first failure, whether from cancel or from that
 * callback, resumes all queued waiters with the exception and makes later awaits fail at once.
 */
package app.ui

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class WaiterQueue(
    private val continuation: ValueProducer<Unit>? = null,
) : FrameClock {
    private val lock = Any()
    private var waiters = mutableListOf<Waiter<*>>()
    /**
     * Spare list that resumeAll swaps in; it stays empty between batches.
     */
    private var pending = mutableListOf<Waiter<*>>()
    /**
     * Set to 1 when an await starts a batch and set to 0 by resumeAll or fail; isLocked reads it.
     */
    private val lockCount = AtomicInteger(0)
    private var failure: Throwable? = null

    val isLocked get() = lockCount.get() != 0

    /**
     * Only the first failure is kept and delivered, so later calls do nothing.
     */
    private fun fail(ex: Throwable) {
        synchronized(lock) {
            if (this.failure == null) {
                this.failure = ex
                waiters.forEach { waiter -> waiter.continuation.resumeWithException(ex) }
                waiters.clear()
                lockCount.set(0)
            }
        }
    }

    fun cancel(ex: CancellationException = CancellationException("")) = fail(ex)

    override suspend fun <R> await(block: (Long) -> R): R = suspendCancellableCoroutine { cont ->
        val waiter = Waiter(block, cont)
        var empty = false
        synchronized(lock) {
            // Once failed, a new await resumes at once with the stored exception instead of
            // queueing.
            failure?.let {
                cont.resumeWithException(it)
                return@suspendCancellableCoroutine
            }

            empty = waiters.isEmpty()
            waiters.add(waiter)
            if (empty) lockCount.set(1)
        }
        cont.invokeOnCancellation(
            ListenerRemover(this, waiter)
        )
        // Only the first waiter of a batch notifies that new waiters arrived
        if (empty && continuation != null) {
            try {
                continuation.invoke()
            } catch (ex: Throwable) {
                // A throwing callback fails the whole queue, including the waiter that was just
                // added.
                fail(ex)
            }
        }
    }

    fun resumeAll(now: Long) {
        synchronized(lock) {
            val current = waiters
            waiters = pending
            pending = current
            // Reset before waiters resume, so isLocked is already false while the batch runs.
            lockCount.set(0)

            current.forEach { waiter -> waiter.resume(now) }
            // Clearing leaves the old list empty to serve as the next spare.
            current.clear()
        }
    }
}
