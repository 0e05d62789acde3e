/*
 * Chooses how a dispatched continuation is resumed for a given mode: through its dispatcher,
 * inline inside an unconfined event loop, or directly on the delegate. dispatchResume picks the
 * path. resumeWithDelegate turns the taken state into a Result and resumes with it, switching
 * thread context when undispatched. The unconfined helpers pair every use-count increment with a
 * decrement in finally while draining queued events.
 */
package app.ui

import kotlin.coroutines.Continuation

const val UNDEFINED_MODE = -1

const val UNDISPATCHED_MODE = 4

const val ATOMIC_MODE = 1

const val DEFAULT_MODE = 0

const val LAZY_MODE = 2

/**
 * Only modes 1 and 2 count as cancellable; DEFAULT_MODE and UNDISPATCHED_MODE do not.
 */
internal val Int.isCancellable: Boolean get() = this == ATOMIC_MODE || this == LAZY_MODE

/**
 * Only LAZY_MODE, value 2, is reusable.
 */
internal val Int.isReusable: Boolean get() = this == LAZY_MODE

internal fun <T> DispatchedContinuation<T>.dispatchResume(mode: Int) {
    if (ASSERTIONS_ENABLED && mode == UNDEFINED_MODE) throw AssertionError() // invalid mode value for this method
    val delegate = delegate
    val undispatched = mode == UNDISPATCHED_MODE
    // The dispatcher path needs both sides to agree on cancellability. For example, mode 0 against
    // a resumeMode of 1 gives false versus true, so it falls through to the direct resume.
    if (!undispatched && delegate is DispatchedTask<*> && mode.isCancellable == resumeMode.isCancellable) {
        // dispatch directly on the delegate's dispatcher
        val dispatcher = delegate.dispatcher
        val context = delegate.context
        if (dispatcher.safeIsDispatchNeeded(context)) {
            dispatcher.safeDispatch(context, this)
        } else {
            // No dispatch is needed, so the continuation runs on this thread within the unconfined
            // loop.
            resumeUndispatchedWith()
        }
    } else {
        // resume the delegate right here, undispatched if that mode was requested
        resumeWithDelegate(delegate, undispatched)
    }
}

internal fun <T> DispatchedContinuation<T>.resumeWithDelegate(
    delegate: Continuation<T>, undispatched: Boolean,
) {
    // State is taken once; an exceptional state yields a failure Result, anything else a success.
    val state = takeState()
    val exception = getExceptionalResult(state)
    val result: Result<T> =
        if (exception != null) Result.failure(exception) else Result.success(getSuccessfulResult<T>(state))
    if (undispatched) {
        @Suppress("UNCHECKED_CAST")
        val dispatchedTask = delegate as DispatchedTask<T>
        val continuation = dispatchedTask.continuation
        val contextElement = dispatchedTask.contextElement
        val context = continuation.context
        // The previous context value is kept so it can be restored after the resume.
        val oldValue = updateThreadContext(context, contextElement)
        val undispatchedCompletion =
            if (oldValue !== NO_THREAD_ELEMENTS) continuation.updateUndispatchedCompletion(context, oldValue) else null
        try {
            dispatchedTask.continuation.resumeWith(result)
        } finally {
            // the thread context is restored unless the undispatched completion still holds it
            if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                restoreThreadContext(context, oldValue)
            }
        }
    } else {
        delegate.resumeWith(result)
    }
}

internal fun DispatchedContinuation<*>.resumeUndispatchedWith() {
    val eventLoop = ThreadLocalEventLoop.eventLoop
    if (eventLoop.isUnconfinedLoopActive) {
        // When unconfined loop is active -- hand the continuation over to it
        eventLoop.dispatchUnconfined(this)
    } else {
        // Otherwise, execute unconfined loop
        eventLoop.incrementUseCount(unconfined = true)
        try {
            resumeWithDelegate(delegate, true)
            while (true) {
                // Queued unconfined events are drained until processUnconfinedEvent reports none
                // left.
                if (!eventLoop.processUnconfinedEvent()) break
            }
        } catch (e: Throwable) {
            // Any throwable from the resume or from the queued events goes to handleException
            // instead of propagating.
            handleException(e)
        } finally {
            eventLoop.decrementUseCount(unconfined = true)
        }
    }
}

internal fun Continuation<*>.handleCancelledResume(exception: Throwable) {
    // When DEBUG is set and the continuation is a stack frame, the exception's stack trace is
    // recovered first; otherwise the exception is passed on unchanged.
    val result = Result.failure<Nothing>(if (DEBUG && this is CoroutineStackFrame) {
        exception.recoverStackTrace(this)
    } else exception)
    resumeWith(result)
}

/**
 * Same loop as the else branch of resumeUndispatchedWith, but around an arbitrary block that,
 * being inline, runs in the caller's frame. The use count is decremented even if the block throws.
 */
internal inline fun DispatchedContinuation<*>.runUnconfinedBlock(eventLoop: EventLoop, block: () -> Unit) {
    eventLoop.incrementUseCount(unconfined = true)
    try {
        block()
        while (eventLoop.processUnconfinedEvent()) { /* process event */ }
    } catch (e: Throwable) {
        handleException(e)
    } finally {
        eventLoop.decrementUseCount(unconfined = true)
    }
}

fun noOperation() {}
