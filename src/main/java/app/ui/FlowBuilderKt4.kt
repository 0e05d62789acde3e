package app.ui

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal fun <R> collectableFlow(block: suspend Request2.(Handler4<R>) -> Unit): CollectableFlow<R> =
    ResultCollector(block)

/**
 * Runs [block] on a new [ScopedContinuation] bound to the caller's continuation,
 * starting it undispatched and returning its result or suspending.
 */
internal suspend fun <R> scoped(
    block: suspend Request2.() -> R
): R = suspendCoroutineUninterceptedOrReturn { continuation ->
    val scope = ScopedContinuation(continuation.context, continuation)
    // Starts without dispatch; the block's value or the suspend marker goes straight back to the
    // caller.
    scope.startInPlace(scope, block)
}
