/*
 * Adapts two lambdas into an Animator pause listener, passing each pause or resume event with its
 * Animator to the matching lambda.
 */
package app.ui

import android.animation.Animator

class PauseResumeListener(
    val onPause: (Animator) -> Unit,
    val onResume: (Animator) -> Unit
) : Animator.AnimatorPauseListener {
    override fun onAnimationPause(animation: Animator) = onPause(animation)

    override fun onAnimationResume(animation: Animator) = onResume(animation)
}
