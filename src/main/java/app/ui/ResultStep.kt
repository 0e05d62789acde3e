package app.ui

import com.weltatro.cava.steps.Step

/** A step that ends a flow with its result. */
interface ResultStep {
    fun resultStep(): Step
}
