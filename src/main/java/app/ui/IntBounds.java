/*
 * Mutable integer rectangle whose width and height are plain edge differences.
 */
package app.ui;

public class IntBounds {
    public int left;
    public int right;
    public int bottom;
    public int top;

    public int width() {
        return right - left;
    }

    public int height() {
        return bottom - top;
    }
}
