/*
 * Implements both the touch and velocity interfaces by passing each call unchanged to the static
 * methods of ScrollVelocityTracker. It keeps no state, so one instance can serve any number of
 * callers.
 */
package app.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;

public final class MotionTrackerBridge implements TouchHandler, VelocityComputer {
    @Override
    public void computeLimits(Context context, int[] limits, MotionEvent event, int axis) {
        ScrollVelocityTracker.computeLimits(context, limits, event, axis);
    }

    @Override
    public float getAxisVelocity(VelocityTracker tracker, MotionEvent event, int axis) {
        return ScrollVelocityTracker.getAxisVelocity(tracker, event, axis);
    }
}
