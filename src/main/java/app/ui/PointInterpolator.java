/*
 * Blends two PointF values for InterpolatedEvaluator by applying ColorMath.lerp to x and y
 * separately with fraction f. The result is written into one reused PointF field, so each call
 * overwrites the point returned by the previous call, and callers that keep a result must copy it.
 */
package app.ui;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class PointInterpolator extends InterpolatedEvaluator {
    public final PointF point = new PointF();

    public PointInterpolator(PointF pointF, PointF pointF2) {
        super(pointF, pointF2);
    }

    public PointInterpolator(PointF pointF, PointF pointF2, Interpolator interpolator) {
        super(pointF, pointF2, interpolator);
    }

    @Override
    public Object resolve(TimedValue3 timedValue3) {
        return super.resolve(timedValue3);
    }

    @Override
    public Object blend(Object obj, Object obj2, float f) {
        // Both arguments must be PointF, or the cast throws ClassCastException.
        return interpolatePoints((PointF) obj, (PointF) obj2, f);
    }

    public PointF interpolatePoints(PointF pointF, PointF pointF2, float f) {
        this.point.set(ColorMath.lerp(pointF.x, pointF2.x, f), ColorMath.lerp(pointF.y, pointF2.y, f));
        return this.point;
    }
}
