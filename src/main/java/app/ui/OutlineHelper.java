/*
 * Forwards to Drawable.getOutline, which fills the given Outline in place.
 */
package app.ui;

import android.graphics.Outline;
import android.graphics.drawable.Drawable;

public class OutlineHelper {
    public static void getOutline(Drawable drawable, Outline outline) {
        drawable.getOutline(outline);
    }
}
