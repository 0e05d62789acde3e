package app.ui

import android.transition.Transition

/** Ignores the transition it is given. */
object TransitionListener3 : (Transition) -> Unit {
    override fun invoke(p1: Transition) {
        // No-op
    }
}
