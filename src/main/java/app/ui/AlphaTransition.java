/*
 * Applies one transition frame by setting the view's alpha from the inherited computeAlpha, then
 * returns the inherited keepRunning flag.
 */
package app.ui;

import android.view.View;

public class AlphaTransition extends TransitionBase {

    @Override
    public boolean applyTo(final View view, final float t, final long currentPlayTime, final FloatStore2 startValues) {
        final float alpha = computeAlpha(t, currentPlayTime, view, startValues);
        view.setAlpha(alpha);
        return keepRunning;
    }
}
