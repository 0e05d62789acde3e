/*
 * Sets the drawing matrix of an ImageView across platform versions. On Android 10 (API 29) and
 * above it delegates straight to ImageViewMatrixApi29. Below that, a null matrix resets the
 * drawable's bounds to the view's padded content area, and a non-null matrix goes through
 * applyMatrixViaReflection. The static flags are shared by every call in the process and only ever
 * change once.
 */
package app.ui;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.ImageView;

import java.lang.reflect.Field;

public class ImageViewMatrixCompat {

    /**
     * Turns false after the first NoSuchMethodError and never back, so later calls return at once.
     */
    public static boolean reflectionAvailable = true;
    public static boolean fieldLookupDone = false;
    public static Field matrixField;

    public static void applyMatrix(ImageView imageView, Matrix matrix) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ImageViewMatrixApi29.setMatrix(imageView, matrix);
            return;
        }

        if (matrix == null) {
            final Drawable d = imageView.getDrawable();
            if (d != null) {
                // The bounds are the content size inside the padding, e.g. a 200 px wide view with
                // 10 px padding on each side gives a width of 180.
                d.setBounds(0, 0,
                        imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight(),
                        imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom());
                imageView.invalidate();
            }
            return;
        }

        applyMatrixViaReflection(imageView, matrix);
    }

    public static void ensureFieldLookup() {
        // The lookup runs once; fieldLookupDone is set even when the field is not found, leaving
        // matrixField null.
        if (fieldLookupDone) return;
        short seed = (short) (RandomSource2.nextInt() ^ 0x1ab6);
        int[] codePoints = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.lookup(codePoint);
            codePoints[count] = decoder.decodeChar((seed ^ count) + decoder.offsetOf(codePoint));
            count++;
        }
        final String name = new String(codePoints, 0, count);
        try {
            matrixField = ImageView.class.getDeclaredField(name);
            matrixField.setAccessible(true);
        } catch (NoSuchFieldException ignored) {
        }
        fieldLookupDone = true;
    }

    public static void applyMatrixViaReflection(ImageView imageView, Matrix matrix) {
        if (!reflectionAvailable) {
            return;
        }

        try {
            ImageViewMatrixApi29.setMatrix(imageView, matrix);
        } catch (NoSuchMethodError ignored) {
            reflectionAvailable = false;
        }
    }
}
