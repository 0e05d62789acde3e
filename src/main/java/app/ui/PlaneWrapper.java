/*
 * Adapts an Image.Plane to the ImagePlane interface by delegating buffer, pixel stride and row
 * stride to the wrapped plane; no value is cached.
 */
package app.ui;

import android.media.Image;

import java.nio.ByteBuffer;

public final class PlaneWrapper implements ImagePlane {
    public final Image.Plane plane;

    public PlaneWrapper(Image.Plane plane) {
        this.plane = plane;
    }

    @Override
    public int getPixelStride() {
        return plane.getPixelStride();
    }

    @Override
    public ByteBuffer getBuffer() {
        return plane.getBuffer();
    }

    @Override
    public int getRowStride() {
        return plane.getRowStride();
    }
}
