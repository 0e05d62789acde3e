/*
 * Builds a translation animator for a view and wires it to TranslationListener, so that pausing,
 * cancelling or ending the animator or the Anchor transition returns the view to its prior
 * translation.
 */
package app.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.view.View;

public class TranslationAnimator {

    public static Animator createAnimator(View view, TransitionValues values, int viewPosX, int viewPosY,
                                   float startX, float startY, float endX, float endY, TimeInterpolator interpolator,
                                   Anchor transition) {
        float terminalX = view.getTranslationX();
        float terminalY = view.getTranslationY();
        // A position tag left on the target view overrides the given start: saved [120, 300], view
        // position (100, 250) and translation (5, 0) give start (25, 50).
        int[] startPosition = (int[]) values.view.getTag(TagKeys3.POSITION_TAG);
        if (startPosition != null) {
            startX = (float) (startPosition[0] - viewPosX) + terminalX;
            startY = (float) (startPosition[1] - viewPosY) + terminalY;
        }
        // Applied before any animator exists, so the start offset stays even when null is
        // returned.
        view.setTranslationX(startX);
        view.setTranslationY(startY);
        if (startX != endX || startY != endY) {
            PropertyValuesHolder holderX = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, startX, endX);
            PropertyValuesHolder holderY = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, startY, endY);
            ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(view, holderX, holderY);
            TranslationListener listener = new TranslationListener(view, values.view, terminalX, terminalY);
            // Registered on both, so transition pause and resume and animator end and cancel reach
            // one listener.
            transition.addListener(listener);
            anim.addListener(listener);
            anim.setInterpolator(interpolator);
            return anim;
        } else {
            return null;
        }
    }
}
