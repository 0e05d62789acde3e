/*
 * Backs a suspending source with a state flow, a shared counter and a mutex. getCount increments
 * the counter and getCountAgain decrements it, each returning the new value. withLock runs a block
 * while holding the mutex.
 */
package app.ui

class PageLoader(val name: String) : SuspendingSource {
    val mutex: EventSink6 = MutexFactory.create()
    val counter = AtomicCounter(0)
    val stateFlow = FlowBuilder.stateIn(StartSuspendLambda(null))

    override fun getState(): CollectableFlow<Unit> = stateFlow

    override suspend fun getCount(): Int = counter.incrementAndGet()

    override suspend fun <T> withLock(block: suspend () -> T): T {
        // Taken before the try, so a failed lock never reaches the unlock below.
        mutex.lock(null)
        try {
            return block()
        } finally {
            // In finally, so the mutex is released even when the block throws.
            mutex.unlock(null)
        }
    }

    override suspend fun getCountAgain(): Int = counter.decrementAndGet()

    // Runs the block whether or not the lock could be taken and releases it only if it was.
    override suspend fun <T> withLockedState(block: suspend (Boolean) -> T): T {
        val locked = mutex.isLocked(null)
        try {
            return block(locked)
        } finally {
            if (locked) {
                mutex.unlock(null)
            }
        }
    }
}
