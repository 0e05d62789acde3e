package app.ui

import com.weltatro.cava.steps.Step

/** A step that hands on the step it was created from (StepHolder is a holder of another form). */
interface StepHolder2 {
    fun getStep(): Step
}
