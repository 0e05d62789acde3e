/*
 * Holds a fixed flag that decides whether swap exchanges the first and third entries of a
 * ResultPoint array.
 */
package app.ui;

public final class ArraySwapper {
    public final boolean enabled;

    public ArraySwapper(boolean z) {
        this.enabled = z;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    // Exchanges the first and third points when enabled.
    public void swap(ResultPoint[] pointArr) {
        // Null arrays and arrays shorter than 3 are left untouched, so index 2 is never read out
        // of bounds.
        if (this.enabled && pointArr != null && pointArr.length >= 3) {
            ResultPoint resultPoint = pointArr[0];
            pointArr[0] = pointArr[2];
            pointArr[2] = resultPoint;
        }
    }
}
