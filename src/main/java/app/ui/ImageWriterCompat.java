/*
 * Routes ImageWriter creation, image dequeue and queue, and close to helper classes. Only the
 * format-taking constructor picks its helper by API level.
 */
package app.ui;

import android.media.Image;
import android.media.ImageWriter;
import android.os.Build;
import android.view.Surface;

public final class ImageWriterCompat {
    /**
     * The two-argument form always goes through ImageWriterImpl, with no API-level check.
     */
    public static ImageWriter newInstance(Surface surface, int maxImages) {
        return ImageWriterImpl.newInstance(surface, maxImages);
    }

    public static ImageWriter newInstance(Surface surface, int maxImages, int format) {
        // From API 29 the ImageWriterApi29 path is used. Earlier levels go through
        // ImageWriterLegacy with the same surface, image count and format.
        boolean canUseImageWriterApi29 = Build.VERSION.SDK_INT >= 29;
        return canUseImageWriterApi29
                ? ImageWriterApi29.newInstance(surface, maxImages, format)
                : ImageWriterLegacy.newInstance(surface, maxImages, format);
    }

    public static Image dequeueInputImage(ImageWriter imageWriter) {
        return ImageWriterImpl.dequeueInputImage(imageWriter);
    }

    public static void queueInputImage(ImageWriter imageWriter, Image image) {
        ImageWriterImpl.queueInputImage(imageWriter, image);
    }

    public static void close(ImageWriter imageWriter) {
        ImageWriterImpl.close(imageWriter);
    }
}
