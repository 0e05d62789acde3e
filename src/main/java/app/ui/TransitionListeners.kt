package app.ui

import android.transition.Transition
import android.transition.Transition.TransitionListener

/**
 * Small collection of Kotlin-friendly helpers for attaching listeners to Transition objects.
 *
 * These return the registered listener so callers can remove it later if needed.
 */
object TransitionListeners {

    /**
     * Add a TransitionListener that invokes [action] when the transition starts.
     * Returns the registered TransitionListener.
     */
    @JvmStatic
    fun onStartListener(transition: Transition, action: (Transition) -> Unit): TransitionListener {
        val l = StartListener(action)
        transition.addListener(l)
        return l
    }

    /**
     * Add a TransitionListener that invokes [action] at the end of the transition.
     * Returns the registered TransitionListener so caller may remove it later.
     */
    @JvmStatic
    fun onEndListener(transition: Transition, action: (Transition) -> Unit): TransitionListener {
        val l = EndListener(action)
        transition.addListener(l)
        return l
    }

    /**
     * Add a TransitionListener that invokes [action] when the transition is cancelled.
     */
    @JvmStatic
    fun onCancelListener(transition: Transition, action: (Transition) -> Unit): TransitionListener {
        val l = CancelListener(action)
        transition.addListener(l)
        return l
    }

    /**
     * Add a TransitionListener that invokes [action] when the transition is paused.
     */
    @JvmStatic
    fun onPauseListener(transition: Transition, action: (Transition) -> Unit): TransitionListener {
        val l = PauseListener(action)
        transition.addListener(l)
        return l
    }

    /**
     * Add a TransitionListener that invokes [action] when the transition is resumed.
     */
    @JvmStatic
    fun onResumeListener(transition: Transition, action: (Transition) -> Unit): TransitionListener {
        val l = ResumeListener(action)
        transition.addListener(l)
        return l
    }

    /**
     * Convenience method to add all main callbacks at once.
     * Callbacks that are not given default to no-ops.
     */
    @JvmStatic
    fun addListener(
        transition: Transition,
        onStart: (Transition) -> Unit = NoOpTransitionListener.INSTANCE,
        onEnd: (Transition) -> Unit = NoOpTransitionListener2.INSTANCE,
        onCancel: (Transition) -> Unit = NoOpTransitionListener3.INSTANCE,
        onPause: (Transition) -> Unit = TransitionListener3.INSTANCE,
        onResume: (Transition) -> Unit = TransitionNoOpListener.INSTANCE
    ): TransitionListener {
        val l = TransitionNoOp(
            onStart,
            onPause,
            onResume,
            onCancel,
            onEnd
        )
        transition.addListener(l)
        return l
    }
}
