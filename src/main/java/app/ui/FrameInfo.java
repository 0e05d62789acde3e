/*
 * Abstract description of one frame: its index, size and bounding rectangle.
 */
package app.ui;

import android.graphics.Rect;
import android.util.Size;

public abstract class FrameInfo {

    public abstract int getIndex();

    public abstract Size getSize();

    public abstract Rect getBounds();
}
