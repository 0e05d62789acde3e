/*
 * Turns a stream of motion events into a clamped scroll velocity. onTouchEvent first checks
 * whether the source, device or axis has changed, and if so asks the TouchHandler to refill the
 * min/max limits. It then feeds the event into a lazily obtained VelocityTracker through the
 * VelocityComputer, scales the result by the QualityScorer and stores it in scrollVelocity. The
 * static helpers perform the same two steps directly against the platform tracker and
 * VelocityLimits.
 */
package app.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public class ScrollVelocityTracker {
    public static float calculateAxisVelocity(final VelocityTracker tracker, final MotionEvent event, final int axis) {
        return getAxisVelocity(tracker, event, axis);
    }

    public static void calculateLimits(final Context context, final int[] limits, final MotionEvent event, final int axis) {
        applyLimits(context, limits, event, axis);
    }

    /**
     * The event is added before computing, so the returned velocity includes this event's
     * movement.
     */
    public static float getAxisVelocity(final VelocityTracker tracker, final MotionEvent event, final int axis) {
        VelocityTrackerCompat2.addMovement(tracker, event);

        // Units of 1000 give pixels per second.
        VelocityTrackerCompat2.computeCurrentVelocity(tracker, 1000);
        return VelocityTrackerCompat2.getVelocity(tracker, axis);
    }

    public static void applyLimits(final Context context, final int[] limits, final MotionEvent event, final int axis) {
        final ViewConfiguration config = ViewConfiguration.get(context);
        final int deviceId = event.getDeviceId();
        final int source = event.getSource();
        // Writes the minimum into slot 0 and the maximum into slot 1, so the array needs at least
        // two entries.
        limits[0] = VelocityLimits.minLimit(context, config, deviceId, axis, source);
        limits[1] = VelocityLimits.maxLimit(context, config, deviceId, axis, source);

    }

    public ScrollVelocityTracker(final Context context, final QualityScorer qualityScorer) {
        // Passes two separate MotionTrackerBridge instances, one as the touch handler and one as
        // the velocity computer.
        this(context, qualityScorer, new MotionTrackerBridge(), new MotionTrackerBridge());
    }

    public ScrollVelocityTracker(final Context context, final QualityScorer qualityScorer, final TouchHandler touchHandler, final VelocityComputer velocityHelper) {
        this.context = context;
        this.qualityScorer = qualityScorer;
        this.touchHandler = touchHandler;
        this.velocityHelper = velocityHelper;
    }

    /**
     * Track a motion event and update the scroll velocity.
     * @param event The <code>MotionEvent</code> to track.
     * @param axis The axis of interest.
     */
    public void onTouchEvent(final MotionEvent event, final int axis) {
        final boolean resetSignal = updateSource(event, axis);
        // Slot 0 holding Integer.MAX_VALUE, whether from construction or written by the handler,
        // is taken to mean there are no usable limits for this input.
        final boolean limitsUnknown = this.limits[0] == Integer.MAX_VALUE;

        if (limitsUnknown) {
            // No limits for this input device; release the tracker.
            if (this.touchTracker != null) {
                // Nulling the tracker lets computeVelocity obtain a fresh one once limits are
                // known again, so no movement history carries over.
                this.touchTracker.recycle();
                this.touchTracker = null;
            }
        } else {
            final float rawVelocity = this.computeVelocity(event, axis);
            // For example, a raw 1500 with a scale of 0.5 gives 750.
            float velocity = rawVelocity * this.qualityScorer.getScale();
            final float sign = Math.signum(velocity);
            // Since signum of 0 is 0, starting to move from a stored velocity of zero also resets
            // the scorer, while a zero sample never does.
            if (resetSignal || (sign != Math.signum(this.scrollVelocity) && sign != 0.0f)) {
                this.qualityScorer.reset();
            }
            // Velocities below the minimum leave the current scroll velocity unchanged.
            if (!(Math.abs(velocity) < this.limits[0])) {
                // With limits {50, 8000}, a velocity of -9000 clamps to -8000; a velocity of 30
                // skips this block because it is below 50.
                velocity = Math.max(-this.limits[1], Math.min(velocity, this.limits[1]));

                // A rejected sample sets the velocity to zero instead of keeping the previous
                // value.
                this.scrollVelocity = this.qualityScorer.accept(velocity) ? velocity : 0.0f;
            }
        }
    }

    private boolean updateSource(final MotionEvent event, final int axis) {
        final int source = event.getSource();
        final int deviceId = event.getDeviceId();
        // The -1 starting values mean the first event normally counts as a change and loads the
        // limits.
        final boolean inputDeviceChanged = this.sourceId != source || this.devId != deviceId || this.axisId != axis;
        if (inputDeviceChanged) {
            // The limits are refreshed before the ids are stored, so if update throws, the next
            // event tries again.
            this.touchHandler.update(this.context, this.limits, event, axis);
            this.sourceId = source;
            this.devId = deviceId;
            this.axisId = axis;
        }
        return inputDeviceChanged;
    }

    private float computeVelocity(final MotionEvent event, final int axis) {
        if (this.touchTracker == null) {
            // The tracker is released only in onTouchEvent, when the limits are unknown.
            this.touchTracker = VelocityTracker.obtain();
        }
        return this.velocityHelper.computeVelocity(this.touchTracker, event, axis);
    }

    public final Context context;
    public final QualityScorer qualityScorer;
    public final TouchHandler touchHandler;
    public final VelocityComputer velocityHelper;
    // touch motion velocity details
    public VelocityTracker touchTracker;
    // source tracking to account when the input device changes
    public int sourceId = -1;
    public int devId = -1;
    public int axisId = -1;
    // the determined limits for detecting a scroll
    public final int[] limits = { Integer.MAX_VALUE, 0 };
    // current scroll velocity
    public float scrollVelocity;
}
