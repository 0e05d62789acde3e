/*
 * Converts a Play services Task to a coroutine Deferred and back, and suspends until a Task
 * finishes. Each path maps a task's three end states (failure, cancellation, result) and checks
 * failure first. If the task is already complete, those states are read at once; otherwise a
 * completion listener on DirectExecutor.instance reads them. An optional CancellationTokenSource
 * is cancelled when the deferred completes or when the awaiting coroutine is cancelled.
 */
package app.ui

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.suspendCancellableCoroutine

internal fun <T> Task<T>.asDeferred(
    cancellationTokenSource: CancellationTokenSource? = null
): Deferred<T> {
    val deferred = CompletableDeferred<T>()

    // A finished task is mapped at once; the exception is tested before isCanceled, so a failed
    // task never ends as a plain cancellation.
    if (isComplete) {
        val exception = getException()
        if (exception == null) {
            if (isCanceled) {
                deferred.cancel()
            } else {
                deferred.complete(result)
            }
        } else {
            deferred.completeExceptionally(exception)
        }
    } else {
        // Otherwise the same mapping runs in a listener once the task finishes.
        addOnCompleteListener(DirectExecutor.instance) {
            val cause = it.exception
            if (cause == null) {
                if (it.isCanceled) {
                    deferred.cancel()
                } else {
                    deferred.complete(it.result)
                }
            } else {
                deferred.completeExceptionally(cause)
            }
        }
    }
    cancellationTokenSource?.let {
        // This fires on every completion, success included, so the token source is cancelled
        // whenever the deferred is done.
        deferred.invokeOnCompletion { cancellationTokenSource.cancel() }
    }

    // Wrapped so that callers cannot complete the deferred themselves
    return object : Deferred<T> by deferred {}
}

internal fun <T> Deferred<T>.asTask(): Task<T> {
    val cancellationTokenSource = CancellationTokenSource()
    // The task is tied to this token, so cancelling the source cancels the returned task.
    val taskCompletionSource = TaskCompletionSource<T>(cancellationTokenSource.token)

    invokeOnCompletion { cause ->
        if (cause is CancellationException) {
            cancellationTokenSource.cancel()
        } else {
            val causeCopy = getCompletionExceptionOrNull()
            if (causeCopy == null) {
                taskCompletionSource.setResult(getCompleted())
            } else {
                // setException accepts only Exception, so other throwables such as Error are
                // wrapped in RuntimeExecutionException.
                taskCompletionSource.setException(
                    causeCopy as? Exception ?: RuntimeExecutionException(causeCopy)
                )
            }
        }
    }

    return taskCompletionSource.task
}

internal suspend fun <T> Task<T>.awaitTask(
    cancellationTokenSource: CancellationTokenSource? = null
): T {
    // Fast path: the task has already finished
    if (isComplete) {
        val exception = getException()
        if (exception != null) {
            throw exception
        }
        if (!isCanceled) {
            return result
        }
        // A cancelled task cancels the caller instead of returning a value.
        throw CancellationException("" + this + "")
    }
    return suspendCancellableCoroutine { continuation ->
        addOnCompleteListener(DirectExecutor.instance) { task ->
            val exception = task.getException()
            if (exception != null) {
                continuation.resumeWithException(exception)
            } else {
                if (task.isCanceled) {
                    continuation.cancel()
                } else {
                    continuation.resume(result)
                }
            }
        }
        cancellationTokenSource?.let {
            // Cancelling the awaiting coroutine also cancels the token source, so the task's work
            // can stop.
            continuation.invokeOnCancellation {
                cancellationTokenSource.cancel()
            }
        }
    }
}
