/*
 * Binds a float view property to a View's horizontal translation so generic code can read and set
 * translationX.
 */
package app.ui;

import android.view.View;

public final class TranslationXProperty extends ViewConstraint {
    public TranslationXProperty(String identifier) {
        // Only the identifier is passed to the parent, and the second argument is null.
        super(identifier, null);
    }

    @Override
    public void setValue(View object, float value) {
        object.setTranslationX(value);
    }

    @Override
    public float getValue(View object) {
        return object.getTranslationX();
    }
}
