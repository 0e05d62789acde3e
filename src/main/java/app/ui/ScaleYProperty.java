/*
 * Property adapter that reads and writes a View's vertical scale, so code working through
 * ViewConstraint can get and set scaleY under the given name.
 */
package app.ui;

import android.view.View;

public final class ScaleYProperty extends ViewConstraint {

    public ScaleYProperty(String name) {
        super(name, null);
    }

    @Override
    public void setValue(View object, float value) {
        object.setScaleY(value);
    }

    @Override
    public float getValue(View object) {
        return object.getScaleY();
    }
}
