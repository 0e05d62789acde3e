package app.ui

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import java.util.Objects

/**
 * Ends the transition of [view] in [container] once the animation is over and removes the
 * animator's operation.
 */
private class ViewRemovalListener(
    private val fragment: FragmentTransition2,
    private val container: ViewGroup,
    private val view: View,
    private val animator: FragmentTransitionAnimator
) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        // Complete the change once the animation is over
        container.post {
            complete(container, view, animator)
        }
        if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
            Objects.toString(fragment)
        }
    }

    override fun onAnimationStart(animation: Animation?) {
        if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
            Objects.toString(fragment)
        }
    }

    companion object {
        fun complete(
            container: ViewGroup,
            view: View,
            animator: FragmentTransitionAnimator
        ) {
            container.endViewTransition(view)
            animator.transition().controller().removeOperation(animator)
        }
    }
}
