/*
 * Maps a SignOutcome to a Step through SignOutcome.stepOf.
 */
package app.ui

import com.weltatro.cava.steps.Step

object StepAdapter4 {

    @Suppress("DEPRECATION")
    @Deprecated("")
    @JvmStatic
    fun toStep(outcome: SignOutcome): Step =
        SignOutcome.stepOf(outcome)
}
