package app.ui

import com.weltatro.cava.NativeObject
import com.weltatro.cava.steps.NativeStep
import com.weltatro.cava.steps.Step

/**
 * Native step that keeps a reference to its [Step].
 */
class StepDelegate(
    private val step: Step,
    obj: NativeObject
) : NativeStep(step, obj), StepHolder2 {

    override fun getStep(): Step = step
}
