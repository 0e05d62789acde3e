/*
 * Tracks one item's removal animation for its owning animator. Start reports the removal as
 * starting, and cancel restores full alpha. End reports the removal finished, drops the holder
 * from pendingRemoves and lets the owner dispatch completion.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public class ViewAnimatorListener2 extends AnimatorListenerAdapter {
    public final ItemAnimatorBase owner;
    public final ViewHolder3 itemHolder;
    public final View view;
    public final ViewPropertyAnimator animator;

    public ViewAnimatorListener2(ItemAnimatorBase owner, ViewHolder3 itemHolder, View view, ViewPropertyAnimator animator) {
        this.owner = owner;
        this.itemHolder = itemHolder;
        this.view = view;
        this.animator = animator;
    }

    @Override
    public void onAnimationCancel(Animator anim) {
        // Resets alpha so a cancelled run cannot leave the view partly transparent. Animator still
        // calls onAnimationEnd after a cancel.
        view.setAlpha(1);
    }

    @Override
    public void onAnimationEnd(Animator anim) {
        // The ViewPropertyAnimator is reused for the view, so the listener is cleared to stop
        // later animations from calling back here.
        animator.setListener(null);
        owner.dispatchRemoveFinished(itemHolder);
        owner.pendingRemoves.remove(itemHolder);
        owner.dispatchFinishedWhenDone();
    }

    @Override
    public void onAnimationStart(Animator anim) {
        owner.dispatchRemoveStarting(itemHolder);
    }
}
