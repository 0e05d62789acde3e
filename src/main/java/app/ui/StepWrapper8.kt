/*
 * Native step that keeps its wrapped Step, returns it from getStep, and is also marked as a
 * RetryableStep.
 */
package app.ui

import com.weltatro.cava.NativeObject
import com.weltatro.cava.steps.NativeStep
import com.weltatro.cava.steps.Step

class StepWrapper8(
    val wrappedStep: Step,
    native: NativeObject
) : NativeStep(wrappedStep, native), RetryableStep {

    override fun getStep(): Step {
        return wrappedStep
    }
}
