package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * One-shot gate: [await] suspends until [resume] has been called once.
 * A continuation replaced by a newer waiter is resumed once the newer one resumes.
 */
class ContinuationHolder : Marker4 {
    private var continuation: Continuation<Unit>? = null
    private var resumed: Boolean = false

    suspend fun await() {
        if (resumed) return
        val previous = continuation
        suspendCancellableCoroutine<Unit> { cont ->
            continuation = cont
        }
        previous?.resume(Unit)
    }

    override fun resume(city: Context3) {
        if (!resumed) {
            resumed = true
            continuation?.resume(Unit)
            continuation = null
        }
    }
}
