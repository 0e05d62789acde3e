/*
 * Suspending body that asks the session's validator for the step after validation. It posts that
 * step as a StepResult and then clears the session handler. Label 0 starts the work and label 1
 * resumes after a suspension. A missing session or validator gives a null step.
 */
package app.ui

import com.weltatro.cava.steps.Step

class StepContinuation2(
    val owner: FaceValidationViewModel,
    continuation: Continuation2<in StepContinuation2>?,
) : SuspendLambda2(2, continuation),
    BinaryFunction2<TaskScope, Continuation2<in Unit>, Any?> {
    var label = 0

    /**
     * create returns a fresh instance with the same owner, and invoke runs it once with Unit.
     */
    override fun create(o: Any?, c: Continuation2<*>?): Continuation2<Unit> =
        StepContinuation2(
            owner,
            c as Continuation2<in StepContinuation2>?,
        ) as Continuation2<Unit>

    override fun invoke(scope: TaskScope, c: Continuation2<in Unit>): Any? =
        (create(scope, c) as StepContinuation2).invokeSuspend(Unit)

    override fun invokeSuspend(o: Any?): Any? {
        var result = o
        val suspended = Suspension.marker()
        val step: Step?
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val validator = owner.session()?.validator()
                if (validator != null) {
                    // label is set before the call so that a resumption enters branch 1 with the
                    // validator's result.
                    label = 1
                    result = validator.continueAfterValidation(this)
                    if (result === suspended) {
                        return suspended
                    }
                    step = result as Step?
                } else {
                    step = null
                }
            }
            1 -> {
                ResultChecks.throwOnFailure(result)
                step = result as Step?
            }
            else -> throw IllegalStateException(
                ErrorDecoder.decode("", (ErrorSeed.value() xor 0xffffbda2.toInt()).toShort()),
            )
        }
        // Runs on both paths, so a null step is still posted and the handler is cleared.
        owner.stepEvents().post(StepResult(step))
        owner.session()?.setHandler(null)
        return Unit
    }
}
