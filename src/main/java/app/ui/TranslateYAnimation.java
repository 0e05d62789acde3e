/*
 * Sets the view's vertical translation from interpolateX of each animated value.
 */
package app.ui;

import android.view.View;

public class TranslateYAnimation extends AnimationFactory2 {
    @Override
    public void applyValue(View target, float v) {
        target.setTranslationY(interpolateX(v));
    }
}
