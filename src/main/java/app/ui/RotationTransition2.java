/*
 * Rotates a view to face a direction, on top of a base rotation computed by the superclass.
 */
package app.ui;

import android.view.View;

public class RotationTransition2 extends TransitionBase {

    public RotationTransition2() {
    }

    @Override
    public boolean applyTransition(View container, float screenWidth, long duration, FloatStore2 random) {
        return applyResult;
    }

    public boolean rotateTowards(View container, FloatStore2 random, float screenWidth, long duration, double deltaX, double deltaY) {
        // atan2(deltaY, deltaX) in degrees, between -180 and 180, is added to
        // computeBaseRotation's result; for example, deltaX 1 and deltaY 1 add 45 degrees.
        container.setRotation(computeBaseRotation(screenWidth, duration, container, random) + ((float) Math.toDegrees(Math.atan2(deltaY, deltaX))));
        return applyResult;
    }
}
