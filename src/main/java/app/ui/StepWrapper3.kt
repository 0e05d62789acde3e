/*
 * Exposes a given Step as a ContainerStep, with parentStep left to the interface's default.
 */
package app.ui

import com.weltatro.cava.steps.Step

internal class StepWrapper3(
    private val step: Step
) : ContainerStep {
    override fun stepContainer(): Step = step

    override fun parentStep(): ContainerStep {
        return super<ContainerStep>.parentStep()
    }
}
