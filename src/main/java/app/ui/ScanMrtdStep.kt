/*
 * A resumable coroutine body that asks the view model's pending action to continue with an MRTD
 * scan step-up, then handles the step that comes back. label records where to resume: 0 on first
 * entry, 1 after the step-up call has suspended. Whether the step returns at once or arrives on
 * resume, finishStep decides what happens to it, and a missing pending action is treated as no
 * step.
 */
package app.ui

import com.weltatro.cava.steps.Step
import app.ui.ResultChecks as ResultUtils
import kotlin.Function2 as BinaryFunction2
import kotlin.coroutines.Continuation as Continuation2
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope as CoroutineScope3

class ScanMrtdStep(
    private val viewModel: StepViewModel2,
    completion: Continuation2<Any?>?
) : SuspendLambdaBase2(2, completion),
    BinaryFunction2<CoroutineScope3, Continuation2<Unit>?, Any?> {

    private var label: Int = 0

    override fun create(value: Any?, completion: Continuation2<*>): Continuation2<Unit> {
        return ScanMrtdStep(viewModel, completion as Continuation2<Any?>?) as Continuation2<Unit>
    }

    override fun invoke(scope: CoroutineScope3, completion: Continuation2<Unit>?): Any? {
        // Each invoke builds a fresh instance through create, so every run starts at label 0; a
        // null completion throws.
        return (create(scope, completion!!) as ScanMrtdStep).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val resultStep: Step?

        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)

                val appData = viewModel.getAppData()
                val referrer = appData?.pendingAction

                if (referrer != null) {
                    // label is set before the call because, if the call suspends, execution comes
                    // back into invokeSuspend and must take the label 1 branch.
                    label = 1
                    val next = referrer.continueWithScanMRTDStepUp(this)
                    if (next == COROUTINE_SUSPENDED) {
                        return next
                    }
                    resultStep = next as Step?
                } else {
                    resultStep = null
                }

                return finishStep(resultStep)
            }

            1 -> {
                ResultUtils.throwOnFailure(result)
                // On resume the step arrives as result, after any failure has been rethrown.
                return finishStep(result as Step?)
            }

            else -> {
                throw IllegalStateException(
                    StringDecoder2.decode(
                        "",
                        (SeedGenerator2.nextState().toInt() xor 0x62DA).toShort(),
                        (SeedGenerator2.nextState().toInt() xor 0x23F8).toShort()
                    )
                )
            }
        }
    }

    private fun finishStep(step: Step?): Any? {
        // A session state is posted to the view model wrapped in StepHolder6. Any other non-null
        // step is disposed and then released, and a null step is skipped.
        if (step is MrtdSessionState) {
            viewModel.post(StepHolder6(step))
        } else {
            step?.apply {
                dispose()
                release()
            }
        }
        return Unit
    }
}
