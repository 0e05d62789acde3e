/*
 * Exposes a view's boolean state as a typed property: comparison goes through the inherited
 * valuesEqual, and reads and writes go through BooleanViewHelper.
 */
package app.ui;

import android.view.View;

public class BooleanViewProperty extends ViewProperty<Boolean> {
    public BooleanViewProperty(int id, Class cls, int stringId) {
        super(id, cls, stringId);
    }

    @Override
    public boolean isDifferent(Boolean value1, Boolean value2) {
        // Reports a difference only when the inherited valuesEqual says the two values do not
        // match.
        return !valuesEqual(value1, value2);
    }

    @Override
    public void set(View v, Boolean value) {
        BooleanViewHelper.setValue(v, value);
    }

    @Override
    public Boolean get(View v) {
        return BooleanViewHelper.getValue(v);
    }
}
