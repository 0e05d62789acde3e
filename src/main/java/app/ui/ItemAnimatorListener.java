/*
 * Links one view's ViewPropertyAnimator to the adapter's bookkeeping for the item at
 * holder.position. Animation start marks that item as animating, and animation end resets the view
 * and releases the item.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public class ItemAnimatorListener extends AnimatorListenerAdapter {

	public final Adapter adapter;

	public final TextSpan3 holder;

	public final ViewPropertyAnimator animator;

	public final View view;

	public ItemAnimatorListener(Adapter adapter, TextSpan3 holder, ViewPropertyAnimator animator, View view) {
		super();
		this.adapter = adapter;
		this.holder = holder;
		this.animator = animator;
		this.view = view;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		// Restore the view's resting state, then report the finished animation
		this.animator.setListener(null);
		this.view.setAlpha(1.0F);
		this.view.setTranslationX(0.0F);
		this.view.setTranslationY(0.0F);
		this.adapter.setIsRecyclable(this.holder.position, true);
		this.adapter.pendingRemovals.remove(this.holder.position);
		this.adapter.dispatchRemoveFinished();
	}

	@Override
	public void onAnimationStart(Animator animation) {
		this.adapter.setIsAnimating(this.holder.position, true);
	}
}
