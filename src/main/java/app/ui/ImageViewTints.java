/*
 * Static pass-through helpers that read and set an ImageView's image tint list and tint blend mode
 * by calling the matching ImageView methods directly.
 */
package app.ui;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.widget.ImageView;

public class ImageViewTints {
    public static ColorStateList getTintList(ImageView view) {
        return view.getImageTintList();
    }

    public static void setTintList(ImageView view, ColorStateList tintList) {
        view.setImageTintList(tintList);
    }

    public static void setTintMode(ImageView view, PorterDuff.Mode mode) {
        view.setImageTintMode(mode);
    }

    public static PorterDuff.Mode getTintMode(ImageView view) {
        return view.getImageTintMode();
    }
}
