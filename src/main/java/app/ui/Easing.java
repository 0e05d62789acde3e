/*
 * Declares a single mapping from a float fraction to an interpolated float.
 */
package app.ui;

public interface Easing {
    float getInterpolation(float fraction);
}
