/*
 * Computes a transform matrix and output size for an image frame. Rotation and cropping are each
 * toggled by a flag; transform reads both, builds a rotate-and-map matrix from the chosen bounds,
 * and prefixes a crop matrix.
 */
package app.ui;

import android.graphics.Matrix;
import android.graphics.RectF;

public final class MatrixCalculator {
    public boolean cropEnabled;
    public boolean rotationEnabled;

    private int getRotation(ImageProxy imageProxy) {
        if (this.rotationEnabled) {
            return imageProxy.getImageInfo().getRotationDegrees();
        }
        return 0;
    }

    private RectF computeBounds(ImageProxy imageProxy) {
        if (this.cropEnabled) {
            return new RectF(imageProxy.getCropRect());
        }
        return new RectF(0.0f, 0.0f, imageProxy.getWidth(), imageProxy.getHeight());
    }

    /**
     * The result is anchored at the origin; when SizeUtils.isRotated is true a 640x480 rect
     * becomes 0,0,480,640, otherwise 0,0,640,480.
     */
    public static RectF rotateRect(RectF rectF, int i) {
        if (SizeUtils.isRotated(i)) {
            return new RectF(0.0f, 0.0f, rectF.height(), rectF.width());
        }
        return new RectF(0.0f, 0.0f, rectF.width(), rectF.height());
    }

    public void setCropEnabled(boolean z) {
        this.cropEnabled = z;
    }

    public boolean isRotationEnabled() {
        return this.rotationEnabled;
    }

    public void setRotationEnabled(boolean z) {
        this.rotationEnabled = z;
    }

    public boolean isCropEnabled() {
        return this.cropEnabled;
    }

    public TransformResult transform(ImageProxy imageProxy) {
        int rotation = getRotation(imageProxy);
        RectF computeBounds = computeBounds(imageProxy);
        Matrix buildMatrix = SizeUtils.buildMatrix(computeBounds, rotateRect(computeBounds, rotation), rotation);
        // preConcat makes the crop matrix act on points before the rotation mapping.
        buildMatrix.preConcat(SizeUtils.cropMatrix(imageProxy.getCropRect()));
        // The output size always comes from the crop rect, even when cropEnabled is false.
        return new TransformResult(buildMatrix, SizeUtils.outputSize(imageProxy.getCropRect()));
    }
}
