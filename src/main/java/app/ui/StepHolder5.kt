package app.ui

import com.weltatro.cava.steps.Step

/** A step that checks something of the kind it names. */
interface StepHolder5 {
    val step: Step

    fun getKind(): CheckKind
}
