package app.ui

import com.weltatro.cava.NativeObject
import com.weltatro.cava.steps.NativeStep
import com.weltatro.cava.steps.Step

/** Native step that also exposes the [Step] it was created from. */
class StepWrapper7(
    private val step: Step,
    obj: NativeObject,
) : NativeStep(step, obj),
    ResultStep {
    override fun resultStep(): Step = step

    companion object {
        const val SIZE = 8
    }
}
