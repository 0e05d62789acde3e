/*
 * Maps animation progress through a table of evenly spaced samples, interpolating between the two
 * samples around t.
 */
package app.ui;

import android.view.animation.Interpolator;

public abstract class LookupInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    public LookupInterpolator(float[] values) {
        this.values = values;
        // Needs at least two values. For example, 5 values give a step of 0.25.
        this.step = 1f / (this.values.length - 1);
    }

    @Override
    public float getInterpolation(float t) {
        if (t >= 1) {
            return 1;
        }
        if (t <= 0) {
            return 0;
        }

        float[] values = this.values;

        // Clamping to length minus 2 keeps floor plus 1 in range. With 5 values and t of 0.6,
        // (int)(4 * 0.6) is 2, so samples 2 and 3 are used.
        int floor = Math.min((int) ((values.length - 1) * t), values.length - 2);
        float lerpProgress = SegmentMath.fraction(floor, step, t, step);

        float min = values[floor];

            return MathUtil.lerp(values[floor + 1], min, lerpProgress, min);
    }
}
