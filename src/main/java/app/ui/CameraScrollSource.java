/*
 * Supplies a camera frame's timestamp, sensor orientation and image source, and lets a
 * FrameVisitor visit it.
 */
package app.ui;

import android.graphics.Matrix;

public interface CameraScrollSource {
    void accept(FrameVisitor frameVisitor);

    long getTimestamp();

    int getSensorOrientation();

    ImageSource getImageSource();

    /**
     * The default returns a new identity matrix on each call.
     */
    default Matrix createMatrix() {
        return new Matrix();
    }
}
