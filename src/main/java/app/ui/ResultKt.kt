package app.ui

import kotlin.coroutines.Continuation

/**
 * Turns a completion state back into a [Result]. The exception of a [Failure] gets its stack trace
 * recovered in debug mode when [continuation] is a [CoroutineStackFrame].
 */
@Suppress("UNCHECKED_CAST")
fun <T> recoverStack(state: Any?, continuation: Continuation<in T>): Result<T> {
    if (state is Failure) {
        val exception = state.exception
        return Result.failure(
            if (Debugs.isCalendarDebugEnabled() && continuation is CoroutineStackFrame) recoverStackTrace(exception, continuation) else exception
        )
    } else return Result.success(state as T)
}

/**
 * Returns the value of a successful [Result], or a [Failure] holding its exception.
 */
fun <T> Result<T>.recover(): Any? {
    return fold({ it }, { Failure(it) })
}

/**
 * Like [recover], but the exception's stack trace is recovered in debug mode when [caller] is a
 * [CoroutineStackFrame].
 */
fun <T> Result<T>.wrapFailure(caller: Continuation2<*>): Any? {
    return fold({ it }, {
        Failure(if (Debugs.isCalendarDebugEnabled() && caller is CoroutineStackFrame) recoverStackTrace(it, caller) else it)
    })
}
