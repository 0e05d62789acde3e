/*
 * Applies a computed elevation to the view at each transition step and returns the inherited
 * handled flag unchanged.
 */
package app.ui;

import android.view.View;

public class ElevationTransition extends CustomInterpolator {
    @Override
    public boolean applyTransition(View view, float start, long delay, FloatStore2 deps) {
        view.setElevation(computeElevation(start, delay, view, deps));
        return handled;
    }
}
