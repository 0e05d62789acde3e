/*
 * Starts suspend blocks directly on a given continuation, without dispatch, and turns the
 * immediate outcome into a return value, a thrown exception or COROUTINE_SUSPENDED. startCoroutine
 * runs the block, passes any value that is not a suspension to cont.takeState and decides from the
 * resulting state. The two named variants differ only in the catchAll flag they pass. A
 * WrappedException2 is unwrapped wherever it is caught, so its cause reaches the caller instead of
 * the wrapper.
 */
package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

internal fun resumeWithCause(
    cont: CancellableCont<*>,
    e: WrappedException2
): Nothing {
    // Cancels cont with the wrapped cause first, then throws that same cause to the caller.
    cont.cancelWith(Failure(e.cause))
    throw cont.delegate.let { cont ->
        val original = e.cause
        if (Debug && cont is CoroutineStackFrame) original.recoverStackTrace(cont) else original
    }
}

/**
 * Returns true unless cause is a CancelledException owned by this same cont. When catchAll is
 * false, only such a self-owned cancellation avoids being rethrown.
 */
internal fun isCancelledFailure(cont: CancellableCont<*>, cause: Throwable): Boolean = cause !is CancelledException || cause.owner !== cont

internal fun <T, R> startCoroutine(
    cont: CancellableCont<T>,
    catchAll: Boolean,
    receiver: R,
    block: suspend R.() -> T
) = try {
    block.startCoroutineUninterceptedOrReturn(receiver, cont)
} catch (e: WrappedException2) {
    resumeWithCause(cont, e)
} catch (e: Throwable) {
    Failure(e)
}.let { value ->
    if (value === COROUTINE_SUSPENDED) value else cont.takeState(value).let { state ->
        // The completion is still pending, so the caller has to suspend
        if (state === PENDING_STATE) COROUTINE_SUSPENDED else {
            cont.clearState()

            if (state is Failure && (catchAll || isCancelledFailure(cont, state.cause))) {
                throw cont.delegate.let { delegate ->
                    if (Debug && delegate is CoroutineStackFrame) state.cause.recoverStackTrace(delegate) else state.cause
                }
            } else if (state is Failure && value is Failure) {
                throw cont.delegate.let { delegate ->
                    if (Debug && delegate is CoroutineStackFrame) value.cause.recoverStackTrace(delegate) else value.cause
                }
            } else if (state is Failure) {
                // For example, with catchAll false, a CancelledException owned by cont and a block
                // that returned normally, the block's own value is returned.
                value
            } else {
                state.unbox<T>()
            }
        }
    }
}

internal fun <T, R> startCoroutineRethrowing(
    cont: CancellableCont<T>,
    receiver: R,
    block: suspend R.() -> T
): Any? = startCoroutine(cont, true, receiver, block)

internal fun <T, R> startCoroutineSafe(
    cont: CancellableCont<T>,
    receiver: R,
    block: suspend R.() -> T
): Any? = startCoroutine(cont, false, receiver, block)

internal fun <T, R> startCoroutineUnintercepted(
    block: suspend R.() -> T,
    receiver: R,
    completion: Continuation<T>
) {
    val cont = probeCreated(completion)
    val value = try {
        val context = cont.context
        // The thread context is restored in finally, so it is undone even when the block throws.
        val saved = saveThreadContext(context, null)
        try {
            probeResumed(cont)
            block.startCoroutineUninterceptedOrReturn(receiver, cont)
        } finally {
            restoreThreadContext(context, saved)
        }
    } catch (e: Throwable) {
        val cause = if (e is WrappedException2) e.cause else e
        cont.resumeWith(Result.failure(cause))
        return
    }
    // A block that suspended will resume cont by itself later, so only an immediate value is
    // delivered here.
    if (value !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        cont.resumeWith(Result.success(value as T))
    }
}
