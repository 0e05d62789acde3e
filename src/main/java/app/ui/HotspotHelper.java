/*
 * Forwards a touch hotspot position to the view's drawables through drawableHotspotChanged.
 */
package app.ui;

import android.view.View;

public class HotspotHelper {
    public static void setHotspot(View view, float f, float f2) {
        view.drawableHotspotChanged(f, f2);
    }
}
