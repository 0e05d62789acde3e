package app.ui;

import android.view.View;

/**
 * Applies an animated value to the alpha of a view.
 */
public class AlphaAttribute extends ElevationAdapter {

    @Override
    public void applyValue(View view, float value) {
        view.setAlpha(valueAt(value));
    }

}
