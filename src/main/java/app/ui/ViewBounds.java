/*
 * Mutable snapshot of a view's edges and rotation, filled by update(View). Width and height are
 * derived from the edges and go stale once the view is laid out again.
 */
package app.ui;

import android.view.View;

public class ViewBounds {
    public int right;
    public float rotation;
    public int left;
    public int top;
    public int bottom;

    public int width() {
        return right - left;
    }

    public int height() {
        return bottom - top;
    }

    public void update(View v) {
        left = v.getLeft();
        top = v.getTop();
        right = v.getRight();
        bottom = v.getBottom();
        rotation = v.getRotation();
    }
}
