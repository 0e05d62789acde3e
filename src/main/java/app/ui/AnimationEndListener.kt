/*
 * Adapts Animator.AnimatorListener so that only the end of an animation reaches the lambda; start,
 * cancel and repeat do nothing.
 */
package app.ui

import android.animation.Animator

internal class AnimationEndListener(private val callback: (Animator) -> Unit) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        callback.invoke(animator)
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
