/*
 * Forwards unwrap to Step.unwrap and is marked deprecated for Java callers.
 */
package app.ui

import com.weltatro.cava.steps.Step

object StepWrapper5 {
    @java.lang.Deprecated
    @JvmStatic
    fun unwrap(spec: Step): Step = Step.unwrap(spec)
}
