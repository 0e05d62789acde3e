/*
 * An abstract frame value whose four accessors subclasses supply. create builds a TransformRequest
 * from the same four values, and accept passes only the rotation to the visitor.
 */
package app.ui;

import android.graphics.Matrix;

public abstract class FrameDescriptor implements CameraScrollSource {

    @Override
    public abstract PropertyBag source();

    @Override
    public abstract long timestamp();

    @Override
    public abstract int rotation();

    @Override
    public abstract Matrix matrix();

    public static CameraScrollSource create(PropertyBag source, long timestamp, int rotation, Matrix matrix) {
        return new TransformRequest(source, timestamp, rotation, matrix);
    }

    @Override
    public void accept(FrameVisitor visitor) {
        visitor.visit(rotation());
    }

}
