/*
 * Sets only the view's vertical translation, using the value computeTranslation derives from the
 * adjusted height.
 */
package app.ui;

import android.view.View;

public class ViewTranslationAnimator extends ElevationAdapter {
    @Override
    public void applyTranslation(View view, float adjustedHeight) {
        view.setTranslationY(computeTranslation(adjustedHeight));
    }
}
