/*
 * Turns a SignStep2 into a Step by delegating to SignStep2.toStep.
 */
package app.ui

import com.weltatro.cava.steps.Step

object StepFactory6 {
    @JvmStatic
    @Deprecated("")
    fun create(step: SignStep2): Step = SignStep2.toStep(step)
}
