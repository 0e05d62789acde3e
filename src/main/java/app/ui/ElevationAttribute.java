package app.ui;

import android.view.View;

/**
 * Applies an animated value to the translation along the Z axis of a view.
 */
public class ElevationAttribute extends AnimatorBase {

    @Override
    public void applyValue(View view, float value) {
        view.setTranslationZ(convert(value));
    }

}
