package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Suspend lambda that handles a [ScopeSignal]: it collects [flow] into [collector],
 * does nothing, or finishes [collector] or emits [value] to it.
 */
class CollectContinuation6(
    val flow: CollectableFlow,
    val collector: SharedEventFlow,
    val value: Any?,
    completion: Continuation<Unit>?,
) : SuspendLambdaBase2(
    2,
    completion,
), Function2<ScopeSignal, Continuation<Unit>?, Any?> {

    var label: Int = 0
    var result: Any? = null

    /**
     * Creates a new instance bound to the same flow, collector and value.
     *
     * @param value The signal to handle.
     * @param completion The continuation to resume when this coroutine completes.
     * @return A new Continuation instance.
     */
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> {
        val continuation = CollectContinuation6(flow, collector, this.value, completion as Continuation<Unit>?)
        continuation.result = value
        return continuation
    }

    /**
     * Runs the lambda for the given signal.
     *
     * @param p1 The signal to handle.
     * @param p2 The continuation to resume when done.
     * @return COROUTINE_SUSPENDED or Unit.
     */
    override fun invoke(p1: ScopeSignal, p2: Continuation<Unit>?): Any? {
        return create(p1, p2).invokeSuspend(Unit)
    }

    /**
     * Handles suspension and resumption at each await point.
     * Contains the state machine logic for the coroutine.
     *
     * @param result The result of the previous suspension.
     * @return COROUTINE_SUSPENDED or the final result.
     */
    override fun invokeSuspend(result: Any?): Any? {
        if (label == 0) {
            ResultSupport.throwOnFailure(result)

            when (this.result as ScopeSignal) {
                ScopeSignal.Collect -> {
                    label = 1
                    if (flow.collect(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                ScopeSignal.Idle -> Unit
                ScopeSignal.Emit -> {
                    val value = this.value
                    if (value === NoValue.MARKER) collector.finish() else collector.emit(value)
                }
            }
        } else if (label == 1) {
            ResultSupport.throwOnFailure(result)
        } else throw IllegalStateException("")
        return Unit
    }

}
