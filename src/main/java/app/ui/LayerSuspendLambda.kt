/*
 * Runs a suspending block under a pausing dispatcher tied to a lifecycle, and requires the
 * caller's scope to carry a job.
 */
package app.ui

/**
 * Runs [block] on a [PausingDispatcher] whose queue is controlled by a [LifecycleWaiter] for
 * [lifecycle] and [lifecycleState]; the waiter is finished once [block] completes or fails.
 */
class LayerSuspendLambda<T>(
    private val lifecycle: Lifecycle,
    private val lifecycleState: LifecycleState,
    private val block: suspend CoroutineScope3.() -> T
) {
    suspend operator fun invoke(scope: CoroutineScope3): T {
        // The scope's ScopeJob is handed to the waiter; without one, no dispatcher is created,
        // block never runs and an IllegalStateException is thrown instead.
        val parentJob = scope.coroutineContext[ScopeJob.Key]
        if (parentJob == null) {
            val first = (Constants.key() xor 0x1636).toShort()
            val second = (Constants.key() xor 0x3a73).toShort()
            val codes = IntArray("".length)
            val iterator = CodePointIterator("")
            var count = 0
            while (iterator.hasNext()) {
                val codePoint = iterator.nextCodePoint()
                val codec = CharCodec.forCodePoint(codePoint)
                codes[count] = codec.encode(codec.decode(codePoint) - (first + count) - second)
                count++
            }
            throw IllegalStateException(String(codes, 0, count))
        }
        val dispatcher = PausingDispatcher()
        val waiter = LifecycleWaiter(lifecycle, lifecycleState, dispatcher.dispatchQueue, parentJob)
        // The waiter is created before block starts and finished in finally, so it is finished
        // even when withContext is cancelled.
        try {
            return withContext(dispatcher, block)
        } finally {
            waiter.finish()
        }
    }
}
