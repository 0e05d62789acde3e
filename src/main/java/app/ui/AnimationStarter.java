/*
 * Runnable that, when run, first sets the view's values through AnimationHelper.apply with the
 * stored start and end holders, then starts the stored ValueAnimator.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

public class AnimationStarter implements Runnable {

    public final AnimationHolder animation;
    public final View view;
    public final StartValuesHolder startValues;
    public final EndValuesHolder endValues;
    public final ValueAnimator animator;

    public AnimationStarter(
            AnimationHolder animation,
            View view,
            StartValuesHolder startValues,
            EndValuesHolder endValues,
            ValueAnimator animator) {
        this.animation = animation;
        this.view = view;
        this.startValues = startValues;
        this.endValues = endValues;
        this.animator = animator;
    }

    @Override
    public void run() {
        // Runs before start so the view already holds these values when the animator begins
        // updating.
        AnimationHelper.apply(view, startValues, endValues);
        animator.start();
    }
}
