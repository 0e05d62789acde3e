/*
 * Static pass-throughs to VelocityTracker's axis methods; each forwards its arguments unchanged
 * and returns the tracker's own answer, so unsupported axes behave as the tracker does.
 */
package app.ui;

import android.view.VelocityTracker;

public class VelocityTrackerCompat {

    public static boolean isAxisSupported(VelocityTracker velocityTracker, int axis) {
        return velocityTracker.isAxisSupported(axis);
    }

    public static float getAxisVelocity(VelocityTracker velocityTracker, int axis, int id) {
        return velocityTracker.getAxisVelocity(axis, id);
    }

    public static float getAxisVelocity(VelocityTracker velocityTracker, int axis) {
        return velocityTracker.getAxisVelocity(axis);
    }
}
