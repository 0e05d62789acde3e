/*
 * applyRotation sets a view's rotation to the angle of (rad, vertical) in degrees, e.g. 45 for (1,
 * 1), plus getInterpolation of the given value; resetRotation does nothing.
 */
package app.ui;

import android.view.View;

public class ViewRotationHelper extends AnimationFactory2 {
    public void applyRotation(View rotatedView, float rotationInDegrees, double rad, double vertical) {
        float angle = (float) Math.toDegrees(Math.atan2(vertical, rad)) + this.getInterpolation(rotationInDegrees);
        rotatedView.setRotation(angle);
    }

    @Override
    public void resetRotation(View rotatedView, float rotationInDegress) {
    }
}
