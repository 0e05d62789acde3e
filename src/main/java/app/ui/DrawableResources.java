/*
 * Static helpers that load resources by id: a ColorStateList through AppContextCompat and a
 * Drawable through the shared DrawableManager instance.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

public final class DrawableResources {
    public static ColorStateList getColorStateList(Context context, int i) {
        return AppContextCompat.getColorStateList(context, i);
    }

    public static Drawable getDrawable(Context context, int i) {
        return DrawableManager.get().getDrawable(context, i);
    }
}
