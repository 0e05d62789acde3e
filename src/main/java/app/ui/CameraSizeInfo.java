/*
 * Abstract VideoResolution carrying an index, a label and a list of sizes. create builds the
 * CameraSizeInfoImpl subclass from those three values.
 */
package app.ui;

import android.util.Size;

import java.util.List;

public abstract class CameraSizeInfo extends VideoResolution {
    public CameraSizeInfo() {
        super(null);
    }

    public abstract List<Size> getSizes();

    public abstract int getIndex();

    public abstract String getLabel();

    public static CameraSizeInfo create(int index, String label, List<Size> sizes) {
        return new CameraSizeInfoImpl(index, label, sizes);
    }
}
