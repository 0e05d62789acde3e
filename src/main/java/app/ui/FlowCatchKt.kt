package app.ui

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

/**
 * Extension to catch exceptions from the upstream flow.
 */
fun <T> Flow<T>.catch(
    action: suspend FlowCollector<T>.(cause: Throwable) -> Unit
): Flow<T> = flow {
    val failure = catchImpl(this)
    if (failure != null) {
        action(failure)
    }
}

/**
 * Utility that retries the [Flow] while [predicate] returns `true`.
 */
fun <T> Flow<T>.retryWhen(
    predicate: suspend FlowCollector<T>.(cause: Throwable, attempt: Long) -> Boolean
): Flow<T> = flow {
    var attempt = 0L
    while (true) {
        try {
            collect { emit(it) }
            break
        } catch (cause: Throwable) {
            if (cause is CancellationException) throw cause
            if (!predicate(cause, attempt++)) throw cause
        }
    }
}

/**
 * Retries the [Flow] at most [retries] times while [predicate] returns `true`.
 */
fun <T> Flow<T>.retry(
    retries: Long = Long.MAX_VALUE,
    predicate: suspend (cause: Throwable) -> Boolean = { true }
): Flow<T> {
    if (retries <= 0L) {
        val message = NumberText.concat(
            TextDecoder.decode("", (RandomSource2.advanceState() xor 0x5464).toShort()),
            retries
        )
        throw IllegalArgumentException(message.toString())
    }
    return retryWhen { cause, attempt -> attempt < retries && predicate(cause) }
}

/**
 * Collects the upstream into [collector]. Returns the upstream failure, or `null` on completion;
 * failures thrown by the downstream collector are rethrown.
 */
suspend fun <T> Flow<T>.catchImpl(collector: FlowCollector<T>): Throwable? {
    var fromDownstream: Throwable? = null
    try {
        collect { value ->
            try {
                collector.emit(value)
            } catch (e: Throwable) {
                fromDownstream = e
                throw e
            }
        }
    } catch (e: Throwable) {
        val downstream = fromDownstream
        if (e.isSameExceptionAs(downstream) || e.isCancellationCause(coroutineContext)) {
            throw e
        }
        if (downstream == null) {
            return e
        }
        if (e is CancellationException) {
            downstream.addSuppressed(e)
            throw downstream
        }
        e.addSuppressed(downstream)
        throw e
    }
    return null
}

/** Whether this is the cancellation cause of the cancelled job in [coroutineContext]. */
@OptIn(InternalCoroutinesApi::class)
fun Throwable.isCancellationCause(coroutineContext: CoroutineContext): Boolean {
    val job = coroutineContext[Job]
    return if (job != null && job.isCancelled) isSameExceptionAs(job.getCancellationException()) else false
}

fun Throwable.isSameExceptionAs(other: Throwable?): Boolean =
    other != null &&
        (if (DebugSettings.recoverStackTraces()) StackTraceRecovery.unwrap(other) else other) ==
        (if (DebugSettings.recoverStackTraces()) StackTraceRecovery.unwrap(this) else this)
