/*
 * Keeps an anchor's running-animator list in step with animator lifecycles: each animator it
 * listens to joins anchor.mCurrentAnimators on start, and on end leaves both that list and the
 * shared animators map.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class AnimatorTracker extends AnimatorListenerAdapter {

    public final Anchor anchor;

    public final IndexedMap animators;

    public AnimatorTracker(Anchor anchor, IndexedMap animators) {
        this.anchor = anchor;
        this.animators = animators;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        animators.remove(animator);
        anchor.mCurrentAnimators.remove(animator);
    }

    @Override
    public void onAnimationStart(Animator animator) {
        anchor.mCurrentAnimators.add(animator);
    }
}
