/*
 * Converts a StepHolder2 to a Step by delegating to StepHolder2.toStep.
 */
package app.ui

import com.weltatro.cava.steps.Step

object StepFactory7 {

    @Deprecated("")
    fun toStep(holder: StepHolder2): Step {
        return StepHolder2.toStep(holder)
    }

}
