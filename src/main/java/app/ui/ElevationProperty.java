/*
 * Sets a View's elevation from a float value, first converted by the inherited toElevation.
 */
package app.ui;

import android.view.View;

public class ElevationProperty extends ElevationAdapter {

    @Override
    public void applyValue(View object, float value) {
        object.setElevation(toElevation(value));
    }

}
