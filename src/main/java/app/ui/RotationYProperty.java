/*
 * Sets a view's Y-axis rotation from an animated value passed through the inherited interpolateX.
 */
package app.ui;

import android.view.View;

public class RotationYProperty extends AnimationFactory2 {
    @Override // app.ui.AnimationFactory2
    public void applyValue(View view, float value) {
        view.setRotationY(interpolateX(value));
    }
}
