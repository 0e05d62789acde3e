/*
 * Animates one float on a view. setTarget must first store the ViewAttrValue to change; then
 * setValue converts each animated value with toRawValue, writes it into a reused one-element
 * buffer and passes that buffer to ViewAnimator2.apply.
 */
package app.ui;

import android.view.View;

public class ViewFloatProperty extends AnimatorBase {

    public float[] valueBuffer = new float[1];
    public ViewAttrValue valueHolder;

    @Override
    public void setTarget(Object target) {
        valueHolder = (ViewAttrValue) target;
    }

    @Override
    public void setValue(View object, float value) {
        valueBuffer[0] = toRawValue(value);
        ViewAnimator2.apply(valueHolder, object, valueBuffer);
    }
}
