/*
 * Wraps a Step as a StepContainer; unwrap only defers to the interface's default.
 */
package app.ui

import com.weltatro.cava.steps.Step

internal data class StepWrapper6(override val step: Step) : StepContainer {
    override fun unwrap(): StepContainer {
        return super.unwrap()
    }
}
