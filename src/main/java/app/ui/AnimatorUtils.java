/*
 * Static helpers that forward play-time and total-duration calls to an Animator.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;

public class AnimatorUtils {

    /**
     * Casts to AnimatorSet, so any other Animator subclass throws ClassCastException.
     */
    public static void setCurrentPlayTime(Animator animator, long milliseconds) {
        ((AnimatorSet) animator).setCurrentPlayTime(milliseconds);
    }

    public static long getTotalDuration(Animator animator) {
        return animator.getTotalDuration();
    }

}
