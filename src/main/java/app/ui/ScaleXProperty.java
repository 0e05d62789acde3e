/*
 * Applies an animated value to a view's horizontal scale after toScale converts it.
 */
package app.ui;

import android.view.View;

public class ScaleXProperty extends ElevationAdapter {
    @Override
    public void decorLine(View view, float value) {
        view.setScaleX(toScale(value));
    }
}
