/*
 * A suspend extension on StartupActivity does the work. StartupLocationCoroutine wraps it as a
 * two-argument suspend lambda: invoke builds a fresh instance bound to the caller's continuation
 * and runs invokeSuspend on it.
 */
package app.ui

import com.weltatro.bus.activities.StartupActivity
import com.weltatro.bus.location.Geolocation
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** The step-up's steps that the start page leaves (the flow's selfie step, then its chip reading): cancelled, then dropped. */
suspend fun StartupActivity.startupLocation() {
    // Each step is cancelled before its field is cleared, and a missing step is skipped.
    account.scanSession.selfieStep?.cancel(Geolocation.NO_LOCATION)
    account.scanSession.selfieStep = null

    account.scanSession.mrtdStep?.cancel(Geolocation.NO_LOCATION)
    account.scanSession.mrtdStep = null
}

/** [startupLocation] as the block that the start page launches (`StartupLocationCoroutine(this, null)`). */
@Suppress("UNCHECKED_CAST")
class StartupLocationCoroutine(private val activity: StartupActivity, completion: Continuation<*>?) :
    SuspendLambdaBase2(2, completion as Continuation<Any?>?), (CoroutineScope, Continuation<Unit>) -> Any? {
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return StartupLocationCoroutine(activity, completion)
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        // A fresh copy for each call keeps label at 0 for every launch.
        return (create(scope, completion) as StartupLocationCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        ResultChecks.throwOnFailure(result)
        if (label == 0) {
            // label is set before the step starts, so when a suspended step resumes this method
            // with label 1, it falls through to return Unit.
            label = 1
            val step: suspend () -> Unit = { activity.startupLocation() }
            if (step.startCoroutineUninterceptedOrReturn(this as Continuation<Unit>) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }
}
