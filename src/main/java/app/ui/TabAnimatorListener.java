/*
 * Drives one visibility animation on a scrolling tab container. withFinalVisibility records the
 * target visibility and registers the animator on the view. Start makes the view visible, and a
 * normal end clears the registration and applies the target. A cancel leaves both the registration
 * and the visibility as they are.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.appcompat.widget.ScrollingTabContainerView;

public class TabAnimatorListener extends AnimatorListenerAdapter {

	public final ScrollingTabContainerView view;
	
	public boolean canceled = false;
	public int finalVisibility;

	public TabAnimatorListener(final ScrollingTabContainerView view) {
		this.view = view;
	}

	@Override
	public void onAnimationCancel(final Animator animation) {
		canceled = true;
	}

	@Override
	public void onAnimationEnd(final Animator animation) {
		if (canceled) {
			return;
		}

		view.mVisibilityAnim = null;
		view.setVisibility(finalVisibility);
	}

	@Override
	public void onAnimationStart(final Animator animation) {
		view.setVisibility(View.VISIBLE);
		// Resetting the flag on start lets the listener be reused for a later animation after a
		// cancel.
		canceled = false;
	}
	
	public TabAnimatorListener withFinalVisibility(
		final ViewPropertyAnimator animator,
		final int finalVisibility
	) {
		this.finalVisibility = finalVisibility;
		view.mVisibilityAnim = animator;
		return this;
	}
	
}
