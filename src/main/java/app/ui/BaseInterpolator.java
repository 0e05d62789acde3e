/*
 * Declares an Interpolator whose subclasses also expose a current float value through getValue.
 */
package app.ui;

import android.view.animation.Interpolator;

public abstract class BaseInterpolator implements Interpolator {
    @Override // android.animation.TimeInterpolator
    public abstract float getInterpolation(float f);

    public abstract float getValue();
}
