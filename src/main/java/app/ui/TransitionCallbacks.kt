/*
 * Adapts Transition.TransitionListener to five lambdas, forwarding each event's transition
 * unchanged to its matching lambda. Constructor order is end, resume, pause, cancel, start, so
 * positional callers must follow that order rather than the event names.
 */
package app.ui

import android.transition.Transition

class TransitionCallbacks(
    private val onEnd: (Transition) -> Unit,
    private val onResume: (Transition) -> Unit,
    private val onPause: (Transition) -> Unit,
    private val onCancel: (Transition) -> Unit,
    private val onStart: (Transition) -> Unit,
) : Transition.TransitionListener {
    override fun onTransitionCancel(transition: Transition) {
        onCancel(transition)
    }

    override fun onTransitionEnd(transition: Transition) {
        onEnd(transition)
    }

    override fun onTransitionResume(transition: Transition) {
        onResume(transition)
    }

    override fun onTransitionPause(transition: Transition) {
        onPause(transition)
    }

    override fun onTransitionStart(transition: Transition) {
        onStart(transition)
    }

}
