package app.ui

import com.weltatro.cava.steps.Step

/** A step after which the flow may be tried again. */
interface RetryableStep {
    fun getStep(): Step
}
