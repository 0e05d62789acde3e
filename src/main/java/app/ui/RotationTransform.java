/*
 * Sets the view's rotation to the inherited interpolate value for fraction f.
 */
package app.ui;

import android.view.View;

public class RotationTransform extends AnimationFactory2 {
    @Override // app.ui.AnimationFactory2
    public void applyToView(View view, float f) {
        view.setRotation(interpolate(f));
    }
}
