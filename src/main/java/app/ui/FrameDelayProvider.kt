/*
 * Suspends a coroutine until the next Choreographer frame and resumes it with the result of block,
 * which receives a Long from the frame callback. The Choreographer is obtained once, when the
 * object initializes, by running ChoreographerLambda on the immediate dispatcher, and every
 * awaitFrame call reuses it.
 */
package app.ui

import android.view.Choreographer
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

object FrameDelayProvider : FrameClock {
    private val choreographer: Choreographer = BlockingRunner.run(
        CoroutineDispatchers.flowProvider().immediate(),
        ChoreographerLambda(null)
    )

    fun choreographer(): Choreographer = choreographer

    override fun <R> awaitFrame(block: Function1<Long, R>, continuation: Continuation<R>): Any? {
        val cancellable = CancellableTask<R>(ContinuationUtils.intercepted(continuation), 1)
        cancellable.initCancellability()
        val callback = FrameCallbackAdapter2(cancellable, block)
        choreographer().postFrameCallback(callback)
        // FrameCallbackRemover gets the same callback object that was just posted, so a cancelled
        // wait refers to that exact frame callback.
        cancellable.invokeOnCancellation(FrameCallbackRemover(callback))
        val result = cancellable.getResult()
        // COROUTINE_SUSPENDED means the frame has not fired yet; any other value is returned
        // directly to the caller.
        if (result === COROUTINE_SUSPENDED) {
            SuspendProbes.onSuspended(continuation)
        }
        return result
    }
}
