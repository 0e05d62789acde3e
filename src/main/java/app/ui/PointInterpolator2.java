/*
 * Animates a PointF by interpolating the start and end points of a TimedValue3 at its fraction,
 * then adding an offset from evaluateTimed. Each public entry goes through dispatchPoint with a
 * numeric id, reduced against SlotStore.current() to pick a case. Ids that match no case here fall
 * to ObservableValue's fallback, and the dispatchFallback override sends calls on this object here
 * first. One PointF field holds every interpolated result, so a returned point changes on the next
 * evaluation.
 */
package app.ui;

import android.graphics.PointF;

public class PointInterpolator2 extends ObservableValue {
    /**
     * Final and never replaced, only overwritten by set and offset, so callers must copy a result
     * they want to keep.
     */
    public final PointF point;

    public PointInterpolator2() {
        this.point = new PointF();
    }

    public PointInterpolator2(PointF value) {
        super(value);
        this.point = new PointF();
    }

    // Routes a call to the body chosen by its method id; unknown ids go to the superclass.
    private Object dispatchPoint(int methodId, Object... args) {
        // A zero divisor throws ArithmeticException, as in ApiCompat.dispatch.
        int slot = methodId % (0x866613cd ^ SlotStore.current());
        switch (slot) {
            case 1:
                return interpolate((TimedValue3<PointF>) args[0]);
            case 5: {
                TimedValue3 timedValue = (TimedValue3) args[0];
                // Ignores the timed value and returns the current observed value; a null value
                // raises IllegalArgumentException.
                Object current = value;
                if (current == null) {
                    int seed;
                    throw new IllegalArgumentException(ZipEntryVerifier.decode("",
                            (short) (((seed = Seeds.currentSeed()) | 0xfffff2fe) & (~seed | ~-3330))));
                }
                return (PointF) current;
            }
            case 6: {
                TimedValue3 timedValue = (TimedValue3) args[0];
                // Interpolates x and y separately from the same start and end points at one shared
                // fraction.
                this.point.set(FeatureGuard.lerp(((PointF) timedValue.getStartValue()).x, ((PointF) timedValue.getEndValue()).x, timedValue.getFraction()), FeatureGuard.lerp(((PointF) timedValue.getStartValue()).y, ((PointF) timedValue.getEndValue()).y, timedValue.getFraction()));
                PointF tempValue = evaluateTimed(timedValue);
                // Adds the offset's x and y onto the interpolated point in place.
                this.point.offset(tempValue.x, tempValue.y);
                return this.point;
            }
            default:
                // Passes the already reduced slot, not the original id, to the superclass.
                return super.dispatchFallback(slot, args);
        }
    }

    @Override
    public Object dispatchFallback(int i, Object... objArr) {
        // Sends fallback dispatches made on this object through the point cases before the
        // superclass.
        return dispatchPoint(i, objArr);
    }

    @Override
    public Object evaluate(TimedValue3 timedValue3) {
        return dispatchPoint(152790, timedValue3);
    }

    public PointF evaluateTimed(TimedValue3<PointF> timedValue) {
        return (PointF) dispatchPoint(298940, timedValue);
    }

    public final PointF interpolate(TimedValue3<PointF> timedValue) {
        return (PointF) dispatchPoint(219225, timedValue);
    }
}
