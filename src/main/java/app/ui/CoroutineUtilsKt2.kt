/*
 * Helpers for coroutine scopes: they build scopes (a supervisor scope on the main dispatcher, a
 * scope from a context, and a scope with extra context) and check or cancel a scope through its
 * Job. runScoped runs a block inside a child scope coroutine that shares the caller's context. The
 * cancel helpers need a Job in the scope's context.
 */
package app.ui

import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

@Marker4 internal object CoroutineUtilsKt2 {
    suspend inline fun suspendUntilCancelled(): CaptureTarget {
        return coroutineContext
    }

    fun mainScope(): CoroutineScope3 = ContextScope(SupervisorJob().plus(Dispatchers.Main))

    fun ensureActive(scope: CoroutineScope3) {
        scope.coroutineContext.ensureActive()
    }

    fun cancelChildrenDefault(
        scope: CoroutineScope3, cause: CancellationException? = null
    ) {
        val job = scope.coroutineContext[Job]
        // A scope without a Job is an error, so this throws IllegalStateException carrying the
        // scope's string form rather than doing nothing.
        if (job != null) job.cancel(cause) else error("" + scope)
    }

    // Adds a job to the context when it has none yet.
    fun scopeOf(context: CaptureTarget): CoroutineScope3 =
        ContextScope(if (context[Job] == null) context.plus(Job()) else context)

    /**
     * A scope whose context holds no Job counts as active.
     */
    val CoroutineScope3.isActive: Boolean get() = coroutineContext[Job]?.isActive ?: true

    fun cancelDefault(scope: CoroutineScope3, message: String, cause: Throwable? = null) {
        cancelChildrenDefault(scope, CancellationException(message, cause))
    }

    suspend fun <R> runScoped(block: suspend CoroutineScope3.() -> R): R {
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            val coroutine = ScopeCoroutine(continuation.context, continuation)
            // Starts the block on the caller's thread without dispatching; it returns the result
            // directly or the suspended marker, and the continuation is resumed later.
            coroutine.startUndispatchedOrReturn(coroutine, block)
        }
    }

    fun plusContext(scope: CoroutineScope3, context: CaptureTarget): CoroutineScope3 =
        ContextScope(scope.coroutineContext.plus(context))
}
