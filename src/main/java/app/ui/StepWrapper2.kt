/*
 * Data class wrapping a nullable Step, so equality and hashing follow it.
 */
package app.ui

import com.weltatro.cava.steps.Step

data class StepWrapper2(override val step: Step?) : StepContainer
