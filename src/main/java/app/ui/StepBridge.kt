/*
 * Exposes a JVM-static helper that turns a StepAware into a Step through StepAware.asStep.
 */
package app.ui

import com.weltatro.cava.steps.Step

object StepBridge {
    @java.lang.Deprecated
    @JvmStatic
    fun toStep(stepAware: StepAware): Step {
        return StepAware.asStep(stepAware)
    }
}
