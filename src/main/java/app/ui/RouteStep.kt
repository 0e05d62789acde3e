package app.ui

import com.weltatro.cava.steps.Step
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** A step that routes an activation on: cancel it, or confirm that it overwrites an existing id. */
interface RouteStep {
    fun currentStep(): Step

    suspend fun cancelActivation()

    suspend fun confirmOverwriteId(): Step?
}

/**
 * [RouteStep.cancelActivation] in the compiled form that the coroutine blocks call: started on [completion], it gives
 * back COROUTINE_SUSPENDED while it waits and resumes [completion] when done.
 */
fun RouteStep.cancelActivation(completion: Continuation<Unit>): Any? =
    (suspend { cancelActivation() }).startCoroutineUninterceptedOrReturn(completion)
