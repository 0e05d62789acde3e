/*
 * Describes an image source that yields images, exposes its Surface and size, and notifies a
 * callback on a given executor.
 */
package app.ui;

import android.view.Surface;

import java.util.concurrent.Executor;

public interface RenderTarget {

    ImageProxy acquireNextImage();

    ImageProxy acquireLatestImage();

    int getHeight();

    int getWidth();

    int getFormat();

    int getMaxImages();

    Surface getSurface();

    void close();

    void flush();

    void setCallback(Callback callback, Executor executor);
}
