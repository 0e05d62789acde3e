/*
 * Rotates a view to the angle that computeRotation gives for the ratio.
 */
package app.ui;

import android.view.View;

public class ViewRotationTransition extends ElevationAdapter  {

    @Override
    public void applyTo(View view, float ratio) {
        float rotation = this.computeRotation(ratio);
        view.setRotation(rotation);
    }
}
