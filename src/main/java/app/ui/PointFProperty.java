/*
 * Property that only writes: set pushes a PointF into a MatrixTransform2 through setPointF. get
 * always returns null, so reads give no current value.
 */
package app.ui;

import android.graphics.PointF;
import android.util.Property;

public class PointFProperty extends Property<MatrixTransform2,PointF> {
    public PointFProperty(Class cls, String name) {
        super(cls, name);
    }

    @Override
    public PointF get(MatrixTransform2 pt) {
        return null;
    }

    @Override
    public void set(MatrixTransform2 pt, PointF value) {
        pt.setPointF(value);
    }
}
