/*
 * Static helpers that each forward a single call to a Drawable, its ConstantState or a Theme, and
 * return the platform result unchanged.
 */
package app.ui;

import android.content.res.Resources;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

/**
 * Utilities for drawables.
 */
public class DrawableUtils {
    public static boolean canApplyTheme(Drawable.ConstantState state) {
        return state.canApplyTheme();
    }

    public static Resources getResources(Resources.Theme theme) {
        return theme.getResources();
    }

    /**
     * Fills the Outline the caller passes in instead of returning a new one.
     */
    public static void getOutline(Drawable drawable, Outline outline) {
        drawable.getOutline(outline);
    }

}
