/*
 * Relays the animator lifecycle of one view to a ViewListener: start calls attachView, cancel
 * calls bindView and end calls releaseView, each with the stored view.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class ViewAnimatorListener extends AnimatorListenerAdapter {
    public final ViewListener callback;
    public final View view;
    public final ViewAnimatorOwner owner;

    public ViewAnimatorListener(ViewAnimatorOwner owner, ViewListener callback, View target) {
        this.owner = owner;
        this.callback = callback;
        this.view = target;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animation) {
        // Android also delivers onAnimationEnd after a cancel, so a cancelled animation reaches
        // bindView and then releaseView.
        this.callback.bindView(this.view);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animation) {
        this.callback.releaseView(this.view);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animation) {
        this.callback.attachView(this.view);
    }
}
