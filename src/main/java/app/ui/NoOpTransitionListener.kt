/*
 * Transition callback that accepts any Transition and ignores it.
 */
package app.ui

import android.transition.Transition

object NoOpTransitionListener : (Transition) -> Unit {
    fun ignore(transition: Transition) = Unit

    override fun invoke(p1: Transition) = ignore(p1)
}
