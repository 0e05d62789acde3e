package app.ui;

import android.graphics.drawable.Icon;
import android.net.Uri;

/**
 * Reads properties of an {@link Icon} passed as an untyped reference.
 */
public class IconAccessor {
    public static int getType(Object obj) {
        return ((Icon)obj).getType();
    }

    public static int getResId(Object obj) {
        return ((Icon)obj).getResId();
    }

    public static String getResPackage(Object obj) {
        return ((Icon)obj).getResPackage();
    }

    public static Uri getUri(Object obj) {
        return ((Icon)obj).getUri();
    }
}
