/*
 * Fixed pair of an ImageProxy and an int size, returned through the Provider accessors.
 */
package app.ui;

public class SizedValue2 implements Provider {
    public final ImageProxy image;
    public final int size;

    public SizedValue2(ImageProxy imageProxy, int i) {
        this.image = imageProxy;
        this.size = i;
    }

    @Override
    public int getSize() {
        return this.size;
    }

    @Override
    public ImageProxy getImage() {
        return this.image;
    }
}
