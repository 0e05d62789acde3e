/*
 * Creates an Android ImageReader with the given size, format and image count, and returns it
 * wrapped in an ImageReaderProxy.
 */
package app.ui;

import android.media.ImageReader;

public final class ImageReaderFactory {
    public static RenderTarget create(int width, int height, int imageFormat, int maxImages) {
        ImageReader imageReader = ImageReader.newInstance(width, height, imageFormat, maxImages);
        return new ImageReaderProxy(imageReader);
    }
}
