/*
 * Animator callback function; invoke forwards to onEnd, which ignores the animator.
 */
package app.ui

import android.animation.Animator

object AnimatorEndAction : (Animator) -> Unit {
    override fun invoke(animator: Animator) {
        onEnd(animator)
    }

    fun onEnd(animator: Animator?) {
        // Intentionally does nothing.
    }
}
