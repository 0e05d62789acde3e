/*
 * Sets a view's X-axis rotation to the animated value after passing it through the inherited
 * interpolate.
 */
package app.ui;

import android.view.View;

public class RotationXAnimator extends AnimationFactory2 {
    @Override
    public void applyValue(View view, float value) {
        view.setRotationX(interpolate(value));
    }
}
