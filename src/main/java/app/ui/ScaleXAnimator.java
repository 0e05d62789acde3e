/*
 * Sets a view's horizontal scale to the value scaleFor returns for the animation fraction.
 */
package app.ui;

import android.view.View;

public class ScaleXAnimator extends AnimationFactory2 {

    @Override
    public void applyValue(View view, float fraction) {
        float scale = scaleFor(fraction);

        view.setScaleX(scale);
    }
}
