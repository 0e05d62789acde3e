/*
 * Static wrappers that pass layout-direction reads and writes straight to the given Drawable.
 */
package app.ui;

import android.graphics.drawable.Drawable;

public class DrawableLayoutHelper {
    public static int getLayoutDirection(Drawable drawable) {
        return drawable.getLayoutDirection();
    }

    public static boolean setLayoutDirection(Drawable drawable, int i) {
        return drawable.setLayoutDirection(i);
    }
}
