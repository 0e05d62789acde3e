/*
 * Runs a suspend lambda over a CoroutineScope that collects a ReactiveSource's upstream into a
 * CollectorContinuation built from a fresh ValueRef, the scope, the source and the target
 * collector. The label field drives a resumable state machine: state 0 starts collection, and
 * state 1 finishes after a suspended collect resumes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class SourceCollector(
    private val source: ReactiveSource<*>,
    private val flow: FlowCollector<*>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private var label = 0
    private var value: Any? = null

    /**
     * Each create returns a new instance, so the scope stored in value belongs to a single run.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val created = SourceCollector(source, flow, completion as Continuation<Any?>)
        created.value = value
        return created
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as SourceCollector).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()
                val scope = value as CoroutineScope
                val latest = ValueRef<Any?>()
                val upstream = source.upstream
                val collected = CollectorContinuation(latest, scope, source, flow)
                label = 1
                // Setting label before collect means a later resume enters state 1;
                // COROUTINE_SUSPENDED is passed up unchanged.
                if (upstream.collect(collected, this) === suspended) {
                    return suspended
                }
            }

            1 -> {
                // Rethrows any failure delivered when collection resumes.
                result.throwOnFailure()
            }

            else -> throw IllegalStateException("")
        }
        return Unit
    }
}
