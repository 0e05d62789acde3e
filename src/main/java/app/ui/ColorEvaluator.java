/*
 * Blends two integer colors by handing the start, end and fraction to ColorMath.interpolate; the
 * optional Interpolator is only passed to the InterpolatedEvaluator constructor.
 */
package app.ui;

import android.view.animation.Interpolator;

public class ColorEvaluator extends InterpolatedEvaluator<Integer> {
    public ColorEvaluator(Integer start, Integer end) {
        super(start, end);
    }

    public ColorEvaluator(Integer start, Integer end, Interpolator interpolator) {
        super(start, end, interpolator);
    }

    @Override
    public Integer interpolate(Integer startValue, Integer endValue, float f) {
        return interpolateInts(startValue, endValue, f);
    }

    /**
     * interpolate calls this method, so a subclass that overrides it changes the blending the
     * evaluator uses.
     */
    public Integer interpolateInts(Integer startValue, Integer endValue, float f) {
        return ColorMath.interpolate(startValue, endValue, f);
    }
}
