package app.ui

import com.weltatro.cava.steps.Step

/**
 * Simple [StepContainer] implementation that holds a single step.
 *
 * @property step the step this holder contains
 */
class StepHolder4(@JvmField val step: Step) : StepContainer {

    /**
     * Returns the held step.
     *
     * @return the step instance
     */
    override fun getStep() = step
}
