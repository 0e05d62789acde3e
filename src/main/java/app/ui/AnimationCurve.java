/*
 * Declares a float-to-float interpolation together with a span value for a curve.
 */
package app.ui;

public interface AnimationCurve {
    float getInterpolation(float f);
    float getSpan();
}
