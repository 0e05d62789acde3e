/*
 * Listener for one view's slide animation that reports its start and end to the SlideAdapter
 * owner. Cancel resets the view's translation on each axis that was slid. End detaches the
 * listener, finishes the holder, drops it from the owner's pending collection and closes the
 * batch.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public class ViewSlideListener extends AnimatorListenerAdapter {
    public final ViewPropertyAnimator animator;
    public final SlideAdapter owner;
    public final ViewHolder3 holder;
    public final int slideX;
    public final View view;
    public final int slideY;

    public ViewSlideListener(SlideAdapter owner, ViewHolder3 holder, int slideX, View view, int slideY, ViewPropertyAnimator animator) {
        this.owner = owner;
        this.holder = holder;
        this.slideX = slideX;
        this.view = view;
        this.slideY = slideY;
        this.animator = animator;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animation) {
        // Only axes with a nonzero slide are reset; the other axis keeps its translation.
        if (this.slideX != 0) {
            this.view.setTranslationX(0.0f);
        }
        if (this.slideY != 0) {
            this.view.setTranslationY(0.0f);
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animation) {
        // A ViewPropertyAnimator keeps its listener for later animations of the same view, so
        // clearing it stops this listener from firing again. Android also calls onAnimationEnd
        // after onAnimationCancel, so cancelled slides reach this cleanup too.
        this.animator.setListener(null);
        this.owner.finishSlide(this.holder);
        this.owner.pending.remove(this.holder);
        this.owner.endSlideBatch();
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animation) {
        this.owner.startSlide(this.holder);
    }
}
