/*
 * Sets a view's horizontal translation from an animated float, converted first by toTranslation.
 */
package app.ui;

import android.view.View;

public class TranslationXProperty2 extends ElevationAdapter {

    @Override
    public void applyValue(View view, float f) {
        view.setTranslationX(toTranslation(f));
    }

}
