/*
 * Reports a view's Z position, its elevation plus translationZ, as a float.
 */
package app.ui;

import android.view.View;

public class ViewElevation {

    public static float elevationOf(View view) {
        return view.getZ();
    }
}
