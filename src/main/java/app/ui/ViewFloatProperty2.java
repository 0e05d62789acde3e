package app.ui;

import android.view.View;

/**
 * A named float property on View whose reads and writes both go to ActionModeUtils; the
 * constructor passes null as the parent's second argument.
 */
public final class ViewFloatProperty2 extends ViewConstraint {

    public ViewFloatProperty2(String name) {
        super(name, null);
    }

    @Override
    public void setValue(View object, float value) {
        ActionModeUtils.setViewValue(object, value);
    }

    @Override
    public float getValue(View object) {
        return ActionModeUtils.getViewValue(object);
    }
}
