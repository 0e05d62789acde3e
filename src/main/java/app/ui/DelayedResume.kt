package app.ui

import kotlin.coroutines.resumeWithException

// Waits out the timeout in two steps, then fails the pending continuation, if any.
internal suspend fun DelayedResume(timeout: Long, cont: ScopedContinuation<Unit>) {
    delay(timeout - 8L)
    delay(8L)
    cont.takeDelegate()?.resumeWithException(ExpiredCancellationException(timeout))
}
