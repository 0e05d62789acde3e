package app.ui;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class DrawableHelper {
    public static void setHotspotBounds(final Drawable drawable, final int left, final int top, final int right, final int bottom) {
        drawable.setHotspotBounds(left, top, right, bottom);
    }

    public static void setTintMode(final Drawable drawable, final PorterDuff.Mode tintMode) {
        drawable.setTintMode(tintMode);
    }

    public static void setTint(final Drawable drawable, final int tint) {
        drawable.setTint(tint);
    }

    public static boolean canApplyTheme(final Drawable drawable) {
        return drawable.canApplyTheme();
    }

    public static void inflate(final Drawable drawable, final Resources resources, final XmlPullParser xmlPullParser, final AttributeSet set, final Resources.Theme theme) throws IOException, XmlPullParserException {
        drawable.inflate(resources, xmlPullParser, set, theme);
    }

    public static ColorFilter getColorFilter(final Drawable drawable) {
        return drawable.getColorFilter();
    }

    public static void setTintList(final Drawable drawable, final ColorStateList tintList) {
        drawable.setTintList(tintList);
    }

    public static void applyTheme(final Drawable drawable, final Resources.Theme theme) {
        drawable.applyTheme(theme);
    }

    public static void setHotspot(final Drawable drawable, final float x, final float y) {
        drawable.setHotspot(x, y);
    }
}
