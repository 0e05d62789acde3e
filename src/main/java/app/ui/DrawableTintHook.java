/*
 * Hook for tinting by resource id. It can give a tint list or tint mode for an id, supply a
 * drawable through a DrawableManager, or tint a given drawable, and each tint method returns a
 * boolean.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public interface DrawableTintHook {
    public boolean applyDrawableTint(Context context, int resId, Drawable drawable);
    public PorterDuff.Mode getTintMode(int resId);
    public ColorStateList getTintList(Context context, int resId);
    public Drawable getDrawable(DrawableManager drawableManager, Context context, int resId);
    public boolean applyDrawableTintAlt(Context context, int resId, Drawable drawable);
}
