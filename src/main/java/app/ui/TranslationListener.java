/*
 * Restores a view's translation around an animation and carries its on-screen position between
 * transitions through POSITION_TAG on targetView. Pause records the offset and screen location,
 * then resets; resume reapplies the recorded offset. Cancel and forward end reset to
 * startX/startY. At transition end the tag is cleared unless a cancel happened.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class TranslationListener extends AnimatorListenerAdapter
        implements TransitionListener2 {
    public final View view;
    public final View targetView;
    public final float startX;
    public final float startY;
    public boolean canceled;
    public float pausedX;
    public float pausedY;
    public int[] screenLocation;

    public TranslationListener(View view, View targetView, float startX, float startY) {
        this.view = view;
        this.targetView = targetView;
        this.startX = startX;
        this.startY = startY;
        // Clearing the tag once read keeps a later animator from reusing this location; the array
        // is kept for saveScreenLocation to refill.
        screenLocation = (int[]) targetView.getTag(TagKeys3.POSITION_TAG);
        if (screenLocation != null) {
            targetView.setTag(TagKeys3.POSITION_TAG, null);
        }
    }

    private void saveScreenLocation() {
        // Still null here only if the constructor found no tagged position.
        if (screenLocation == null) {
            screenLocation = new int[2];
        }
        view.getLocationOnScreen(screenLocation);
        targetView.setTag(TagKeys3.POSITION_TAG, screenLocation);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        canceled = true;
        view.setTranslationX(startX);
        view.setTranslationY(startY);
    }

    @Override
    public void onAnimationEnd(Animator animator, boolean reverse) {
        // A reversed end leaves the translation where the animator put it.
        if (!reverse) {
            view.setTranslationX(startX);
            view.setTranslationY(startY);
        }
    }

    @Override
    public void onTransitionStart(Anchor transition) {
    }

    @Override
    public void onTransitionCancel(Anchor transition) {
        canceled = true;
        view.setTranslationX(startX);
        view.setTranslationY(startY);
    }

    @Override
    public void onTransitionPause(Anchor transition) {
        saveScreenLocation();
        pausedX = view.getTranslationX();
        pausedY = view.getTranslationY();
        view.setTranslationX(startX);
        view.setTranslationY(startY);
    }

    @Override
    public void onTransitionResume(Anchor transition) {
        view.setTranslationX(pausedX);
        view.setTranslationY(pausedY);
    }

    @Override
    public void onTransitionEnd(Anchor transition, boolean reverse) {
        // After a cancel the tag stays, so a location saved during a pause remains for the next
        // createAnimator.
        if (!canceled) {
            targetView.setTag(TagKeys3.POSITION_TAG, null);
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.onAnimationEnd(animator, false);
    }

    @Override
    public void onTransitionEnd(Anchor transition) {
        this.onTransitionEnd(transition, false);
    }
}
