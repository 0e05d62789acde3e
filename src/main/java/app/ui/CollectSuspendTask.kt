/*
 * Suspending two-argument lambda run once for each Outcome2. invoke makes a fresh copy holding the
 * outcome in input and starts it. invokeSuspend is a state machine driven by label: state 0
 * handles the outcome, and state 1 continues after a suspended emit. The copies share collector,
 * which carries the stored value from one outcome to the next.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Stores the value of a successful [Outcome2] in [collector]. For a failed one it rethrows the
 * failure's exception, or emits the stored value to [flowCollector] and marks [collector] as done.
 */
class CollectSuspendTask(
    private val collector: Holder2<Any?>,
    private val flowCollector: FlowCollector,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Outcome2<Any>, Continuation<Unit>, Any?> {

    /**
     * 0 means not yet started and 1 means waiting for emit to resume; any other value throws.
     */
    private var label = 0
    var input: Any? = null
    private var pending: Any? = null

    /**
     * Each call gets its own task with its own label and input, while collector and flowCollector
     * are shared.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val task = CollectSuspendTask(collector, flowCollector, completion as Continuation<Any?>)
        task.input = value
        return task
    }

    override fun invoke(p1: Outcome2<Any>, p2: Continuation<Unit>): Any? {
        // A successful Unit result makes the new task begin at state 0.
        return (this.create(p1, p2) as CollectSuspendTask).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.throwOnFailure()
                @Suppress("UNCHECKED_CAST")
                val outcome = input as Outcome2<Any>
                // The failure check runs on outcome.holder, while the exception is read from the
                // outcome itself.
                val value = outcome.holder
                val failed = value is Outcome2.Failure
                if (!failed) {
                    collector.value = value
                }
                if (failed) {
                    val ex = outcome.exceptionOrNull()
                    if (ex != null) {
                        throw ex
                    }
                    // A null stored value means nothing was kept, so emit is skipped and the
                    // holder is marked done at once.
                    val buffered = collector.value
                    if (buffered != null) {
                        // The null marker stands for a stored null value
                        val collected = if (buffered === Empty2.value) null else buffered
                        // Saved before emit so that state 1 can reach the holder if emit suspends.
                        input = value
                        pending = collector
                        label = 1
                        if (flowCollector.emit(collected, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    collector.value = Empty2.done
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val held = pending as Holder2<Any?>
                // If emit failed, the exception propagates and the holder is not marked done.
                result.throwOnFailure()
                held.value = Empty2.done
            }
            else -> throw IllegalStateException("")
        }
        return Unit
    }
}
