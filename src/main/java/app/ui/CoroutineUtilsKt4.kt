/*
 * Helpers for coroutine handlers, flows and per-context state. unwrap returns handlers that are
 * already CollectorWrapper or CollectorWrapper2 unchanged and wraps any other handler with the
 * context in RandomSourceWrapper. toSharedFlow- returns a SharedFlow as is and wraps other flows.
 * invokeWithReceiver starts a suspend block on a receiver while a per-context thread-local value
 * is swapped in.
 */
package app.ui

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal fun <T> Handler4<T>.`intercept-`(context: KeyedContext): Handler4<T> {
    return unwrap(this, context)
}

internal fun <T> unwrap(handler: Handler4<T>, context: KeyedContext): Handler4<T> =
    if (handler is CollectorWrapper<*>) {
        handler
    } else if (handler is CollectorWrapper2<*>) {
        handler
    } else {
        RandomSourceWrapper(handler, context)
    }

public fun <T> CollectableFlow<T>.`toSharedFlow-`(): SharedFlow<T> {
    if (this is SharedFlow<*>) {
        return this as SharedFlow<T>
    } else {
        return MutableFlowWrapper(this)
    }
}

internal suspend fun <T, V> invokeWithReceiver(
    context: KeyedContext,
    state: V,
    oldValue: Any? = ThreadLocalState.get(context),
    block: suspend V.() -> T
): T = suspendCoroutineUninterceptedOrReturn { continuation ->
    val oldState = ThreadLocalState.set(context, oldValue)
    // The finally restores the previous state whether the block completes, throws or suspends; on
    // suspension the start call returns early and the block resumes later through
    // ContextContinuation.
    try {
        block.startCoroutineUninterceptedOrReturn(state, ContextContinuation(continuation, context))
    } finally {
        ThreadLocalState.restore(context, oldState)
    }
}
