/*
 * Returns a DisplayCutout's path exactly as getCutoutPath gives it.
 */
package app.ui;

import android.graphics.Path;
import android.view.DisplayCutout;

public class DisplayCutoutCompat {
    public static Path getCutoutPath(DisplayCutout cutout) {
        return cutout.getCutoutPath();
    }
}
