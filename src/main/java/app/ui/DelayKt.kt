package app.ui

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Delays coroutine for given time without blocking a thread and resumes it after a specified time.
 * This suspending function is cancellable.
 *
 * @param timeMillis time in milliseconds.
 */
public suspend fun delay(timeMillis: Long) {
    if (timeMillis <= 0) return // don't delay
    return suspendCancellableCoroutine { cont: CancellableContinuation<Unit> ->
        // if timeMillis == Long.MAX_VALUE then just wait forever like awaitCancellation, don't schedule.
        if (timeMillis < Long.MAX_VALUE) {
            cont.context.delayOf().scheduleResumeAfterDelay(timeMillis, cont)
        }
    }
}

/**
 * Delays coroutine for the given [duration], rounded up to whole milliseconds.
 */
public suspend fun delay(duration: Duration): Unit = delay(duration.toDelayMillis())

/**
 * Suspends until the coroutine is cancelled; never returns normally.
 */
public suspend fun awaitCancellation(): Nothing = suspendCancellableCoroutine {}

/**
 * Returns the context's interceptor if it is a [Delay], or [DefaultDelay] otherwise.
 */
public fun CoroutineContext.delayOf(): Delay = get(ContinuationInterceptor) as? Delay ?: DefaultDelay

/**
 * Rounds a positive duration up to whole milliseconds; other durations give 0.
 */
public fun Duration.toDelayMillis(): Long = when (isPositive()) {
    true -> plus(999_999L.toDuration(DurationUnit.NANOSECONDS)).inWholeMilliseconds
    false -> 0L
}
