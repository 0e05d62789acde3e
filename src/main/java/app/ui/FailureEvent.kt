package app.ui

import com.weltatro.cava.steps.Step

/** The replacement's answer that hands the screen a step to go on with (a chip reading opens the reading). */
interface FailureEvent : NavigationEvent {
    fun failure(): Step
}
