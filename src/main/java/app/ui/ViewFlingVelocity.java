/*
 * Static helpers that return ViewConfiguration's scaled minimum and maximum fling velocities for a
 * given input device, motion axis and input source, passing the arguments straight through.
 */
package app.ui;

import android.view.ViewConfiguration;

public class ViewFlingVelocity {

    public static int minFlingVelocity(final ViewConfiguration configuration, final int inputDeviceId, final int axis, final int source) {
        return configuration.getScaledMinimumFlingVelocity(inputDeviceId, axis, source);
    }

    public static int maxFlingVelocity(final ViewConfiguration configuration, final int inputDeviceId, final int axis, final int source) {
        return configuration.getScaledMaximumFlingVelocity(inputDeviceId, axis, source);
    }
}
