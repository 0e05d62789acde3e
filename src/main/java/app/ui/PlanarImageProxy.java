/*
 * Image proxy that reports its own planes, width and height in place of those of the proxy handed
 * to ScaledImage.
 */
package app.ui;

public final class PlanarImageProxy extends ScaledImage {
    public final ImagePlane[] planes;
    public final int width;
    public final int height;

    /**
     * Stores the plane array reference as given, without copying it.
     */
    public PlanarImageProxy(ImageProxy proxy, ImagePlane[] planes, int width, int height) {
        super(proxy);
        this.planes = planes;
        this.width = width;
        this.height = height;
    }

    @Override
    public int getHeight() {
        return this.height;
    }

    @Override
    public ImagePlane[] getPlanes() {
        return this.planes;
    }

    @Override
    public int getWidth() {
        return this.width;
    }

}
