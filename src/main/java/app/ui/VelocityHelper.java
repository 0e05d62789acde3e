/*
 * Wraps one shared Android VelocityTracker behind the TouchTracker interface. obtain() puts a
 * fresh tracker into the static INSTANCE and returns that same object to every caller. Every
 * method first checks for a null tracker. Before obtain() or after release(), calls do nothing and
 * each velocity reads 0.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.VelocityTracker;

public class VelocityHelper implements TouchTracker {
    /**
     * Created at class load with no tracker, so it is inert until obtain() runs.
     */
    public static VelocityHelper INSTANCE = new VelocityHelper();
    public VelocityTracker tracker;

    public static VelocityHelper obtain() {
        // Overwrites whatever tracker the shared instance held before.
        INSTANCE.tracker = VelocityTracker.obtain();
        return INSTANCE;
    }

    @Override // app.ui.TouchTracker
    public void addEvent(MotionEvent event) {
        VelocityTracker velocityTracker = this.tracker;
        if (velocityTracker != null) {
            velocityTracker.addMovement(event);
        }
    }

    @Override // app.ui.TouchTracker
    public void clear() {
        VelocityTracker velocityTracker = this.tracker;
        if (velocityTracker != null) {
            velocityTracker.clear();
        }
    }

    @Override // app.ui.TouchTracker
    public void release() {
        VelocityTracker velocityTracker = this.tracker;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            // Cleared after recycling, so later calls see no tracker and a second release() does
            // nothing.
            this.tracker = null;
        }
    }

    @Override // app.ui.TouchTracker
    public void computeVelocity(int units) {
        VelocityTracker velocityTracker = this.tracker;
        if (velocityTracker != null) {
            // Must run before the getters so they report velocity from the events added so far.
            // units sets the time base: 1 gives pixels per millisecond, 1000 pixels per second.
            velocityTracker.computeCurrentVelocity(units);
        }
    }

    @Override // app.ui.TouchTracker
    public void computeVelocity(int units, float maxVelocity) {
        VelocityTracker velocityTracker = this.tracker;
        if (velocityTracker != null) {
            velocityTracker.computeCurrentVelocity(units, maxVelocity);
        }
    }

    @Override // app.ui.TouchTracker
    public float getVelocityX() {
        VelocityTracker velocityTracker = this.tracker;
        if (velocityTracker != null) {
            return velocityTracker.getXVelocity();
        }
        return 0.0f;
    }

    @Override // app.ui.TouchTracker
    public float getVelocityY() {
        VelocityTracker velocityTracker = this.tracker;
        if (velocityTracker != null) {
            return velocityTracker.getYVelocity();
        }
        return 0.0f;
    }

    /**
     * id is a pointer id from the MotionEvent, not a pointer index.
     */
    @Override // app.ui.TouchTracker
    public float getVelocityX(int id) {
        VelocityTracker velocityTracker = this.tracker;
        if (velocityTracker != null) {
            return velocityTracker.getXVelocity(id);
        }
        return 0.0f;
    }

    @Override // app.ui.TouchTracker
    public float getVelocityY(int id) {
        VelocityTracker velocityTracker = this.tracker;
        if (velocityTracker != null) {
            return velocityTracker.getYVelocity(id);
        }
        return 0.0f;
    }
}
