/*
 * Implements Compose's frame clock over an Android Choreographer: withFrameNanos suspends the
 * caller and posts a FrameCallbackRunner that holds the continuation, this clock and onFrame. A
 * ChoreographerDispatcher is used when one is passed in or, failing that, found in the coroutine
 * context.
 */
package app.ui

import android.view.Choreographer
import androidx.compose.runtime.MonotonicFrameClock
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.ContinuationInterceptor

class ChoreographerFrameClock(
    private val choreographer: Choreographer,
    private val parentDispatcher: ChoreographerDispatcher?
) : MonotonicFrameClock {
    constructor(choreographer: Choreographer) : this(choreographer, null)

    override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
        return suspendCancellableCoroutine<R> { continuation ->
            val dispatcher = parentDispatcher ?: continuation.context[ContinuationInterceptor] as? ChoreographerDispatcher
            val callback = FrameCallbackRunner(continuation, this, onFrame)
            // The dispatcher is used only if it drives this same choreographer; otherwise the
            // callback goes straight to the choreographer. Each path registers its own remover on
            // cancellation.
            if (dispatcher != null && dispatcher.getChoreographer() == choreographer) {
                dispatcher.postFrameCallback(callback)
                continuation.invokeOnCancellation(FrameCallbackRemover2(dispatcher, callback))
            } else {
                choreographer.postFrameCallback(callback)
                continuation.invokeOnCancellation(FrameCallbackDisposer(this, callback))
            }
        }
    }

    fun getChoreographer(): Choreographer {
        return choreographer
    }
}
