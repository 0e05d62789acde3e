/*
 * An animatable Property for a SwitchCompat thumb's position. set goes through setThumbPosition,
 * while get reads the mThumbPosition field directly.
 */
package app.ui;

import android.util.Property;

import androidx.appcompat.widget.SwitchCompat;

public class ThumbPositionProperty extends Property<SwitchCompat, Float> {

    public ThumbPositionProperty(Class type, String name) {
        // The type and name are passed unchanged to the Property constructor.
        super(type, name);
    }

    @Override
    public void set(SwitchCompat view, Float value) {
        view.setThumbPosition(value);
    }

    @Override
    public Float get(SwitchCompat view) {
        return view.mThumbPosition;
    }
}
