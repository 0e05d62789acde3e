/*
 * Static shortcuts that build Interpolators from a Path, from two floats or from four floats by
 * delegating each call to the matching InterpolatorCompat factory.
 */
package app.ui;

import android.graphics.Path;
import android.view.animation.Interpolator;

public final class InterpolatorFactory {
    public static Interpolator fromPath(Path path) {
        return InterpolatorCompat.createPathInterpolator(path);
    }

    public static Interpolator quad(float f, float f2) {
        return InterpolatorCompat.createQuadInterpolator(f, f2);
    }

    public static Interpolator cubic(float f, float f2, float f3, float f4) {
        return InterpolatorCompat.createCubicInterpolator(f, f2, f3, f4);
    }
}
