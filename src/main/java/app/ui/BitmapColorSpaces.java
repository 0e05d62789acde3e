/*
 * Creates and copies Bitmaps while keeping or upgrading their color setup.
 * createBitmapWithSourceColorspace makes a blank bitmap that matches a source, and copyIfHardware
 * turns a HARDWARE bitmap into a mutable software copy.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.os.Build;

public class BitmapColorSpaces {

    /**
     * When precision is requested and the source is not already linear extended sRGB, it uses
     * RGBA_F16 in that space. Otherwise it keeps the source's config and color space, except that
     * a HARDWARE config is swapped for ARGB_8888, or on API 31 and up for the config
     * BitmapConfigHelper picks.
     */
    public static Bitmap createBitmapWithSourceColorspace(int width, int height, Bitmap source, boolean precision) {
        Bitmap.Config config = source.getConfig();
        ColorSpace spaceColor = source.getColorSpace();
        ColorSpace namedExtended = ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB);
        if (precision && !source.getColorSpace().equals(namedExtended)) {
            config = Bitmap.Config.RGBA_F16;
            spaceColor = namedExtended;
        } else if (source.getConfig() == Bitmap.Config.HARDWARE) {
            Bitmap.Config namedBitmapConfig = Bitmap.Config.ARGB_8888;
            if (Build.VERSION.SDK_INT >= 31) {
                namedBitmapConfig = BitmapConfigHelper.getHardwareBitmapConfig(source);
            }
            config = namedBitmapConfig;
        }
        return Bitmap.createBitmap(width, height, config, source.hasAlpha(), spaceColor);
    }

    public static boolean isAlreadyF16AndLinear(Bitmap bitmap) {
        ColorSpace namedExtended = ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB);
        // True only when both hold; for example, an RGBA_F16 bitmap in plain sRGB gives false.
        return bitmap.getConfig() == Bitmap.Config.RGBA_F16 && bitmap.getColorSpace().equals(namedExtended);
    }

    public static Bitmap copyIfHardware(Bitmap bitmap) {
        if (bitmap.getConfig() == Bitmap.Config.HARDWARE) {
            Bitmap.Config namedBitmapConfig = Bitmap.Config.ARGB_8888;
            if (Build.VERSION.SDK_INT >= 31) {
                namedBitmapConfig = BitmapConfigHelper.getHardwareBitmapConfig(bitmap);
            }
            // The copy is mutable. A bitmap that is not HARDWARE is returned as the same instance,
            // not copied.
            return bitmap.copy(namedBitmapConfig, true);
        }
        return bitmap;
    }
}
