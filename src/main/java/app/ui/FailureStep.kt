package app.ui

import androidx.lifecycle.LiveData
import com.weltatro.cava.steps.Step
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** A step after a failed scan: the flow goes on with a step-up (face or chip), or is cancelled. */
interface FailureStep {
    val state: AccountType

    fun observeState(): LiveData<AuthType?>

    fun isReady(): Boolean

    fun currentStep(): Step

    suspend fun cancel()

    suspend fun continueWithFaceStepUp(): Step?

    suspend fun continueWithScanMRTDStepUp(): Step?
}

/** [FailureStep.continueWithFaceStepUp] in the compiled form that the coroutine blocks call (see RouteStep.cancelActivation). */
fun FailureStep.continueWithFaceStepUp(completion: Continuation<Any?>): Any? =
    (suspend { continueWithFaceStepUp() }).startCoroutineUninterceptedOrReturn(completion)

/** [FailureStep.continueWithScanMRTDStepUp] in the compiled form that the coroutine blocks call. */
fun FailureStep.continueWithScanMRTDStepUp(completion: Continuation<Any?>): Any? =
    (suspend { continueWithScanMRTDStepUp() }).startCoroutineUninterceptedOrReturn(completion)
