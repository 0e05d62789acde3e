/*
 * Transition callback that ignores its argument and does nothing when invoked.
 */
package app.ui

import android.transition.Transition

internal object TransitionNoOpListener : (Transition) -> Unit {
    override fun invoke(transition: Transition) { }
}
