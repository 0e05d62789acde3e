/*
 * When an animator ends, this finishes the pending view transition on group. If the view was
 * entering, it also takes the view out of the transition's overlay. Finally, it removes listener's
 * operation from the animator reached through listener.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup

import java.util.Objects

public class TransitionEndListener2(
    val group: ViewGroup,
    val view: View,
    val isEntering: Boolean,
    val transition: FragmentTransition2,
    val listener: AnimatorEffect
) : AnimatorListenerAdapter() {

	public override fun onAnimationEnd(animation: Animator) {
        // Runs before the overlay removal, so the group stops tracking the view before the view
        // leaves the overlay.
        group.endViewTransition(view)
        if (this.isEntering) {
            transition.getOverlay().removeViewFromOverlay(view, group)
        }
        listener.getAnimatorSet().getAnimator().removeOperation(listener)
        if (FragmentHost.isLoggable(2)) {
            Objects.toString(transition)
        }
    }
}
