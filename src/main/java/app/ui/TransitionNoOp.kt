/*
 * A transition callback that ignores its argument and does nothing.
 */
package app.ui

import android.transition.Transition

object TransitionNoOp : SingleArgFunction<Transition, Unit> {
    override fun invoke(arg: Transition) = onTransition(arg)
    fun onTransition(t: Transition) {}
}
