package app.ui

import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import com.google.common.util.concurrent.Uninterruptibles
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.suspendCancellableCoroutine

val ExecutionException.requiredCause: Throwable
    get() {
        val nonNullCause = cause!!
        return nonNullCause
    }

/**
 * Returns the result of this future, suspending until it is done. If the future failed,
 * the cause of its [ExecutionException] is thrown.
 */
suspend fun <T> ListenableFuture<T>.blockingGet(): T {
    try {
        if (isDone) {
            return Uninterruptibles.getUninterruptibly(this)
        }
    } catch (e: ExecutionException) {
        throw e.requiredCause
    }
    // slow path if not completed yet
    return suspendCancellableCoroutine { continuation ->
        addListener(FutureResumer(future=this, continuation=continuation), MoreExecutors.directExecutor())
        continuation.invokeOnCancellation(handler = FutureCanceller(future=this))
    }
}
