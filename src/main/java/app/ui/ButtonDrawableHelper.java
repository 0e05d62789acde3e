/*
 * Returns the drawable a CompoundButton draws as its button, straight from the platform getter.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;

public class ButtonDrawableHelper {
    public static Drawable getButtonDrawable(CompoundButton checkBox) {
        return checkBox.getButtonDrawable();
    }
}
