/*
 * Wraps a drawable and, while enabled is false, drops draw, hotspot, state and visibility calls
 * instead of passing them to the wrapped drawable. Calls not overridden here go through
 * DrawableWrapper as usual.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class GatedDrawable extends DrawableWrapper {
    /**
     * Starts true and is public, so writing it directly has the same effect as calling setEnabled.
     */
    public boolean enabled = true;

    public GatedDrawable(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(Canvas canvas) {
        if (enabled) {
            super.draw(canvas);
        }
    }

    @Override
    public void setHotspot(float x, float y) {
        if (enabled) {
            super.setHotspot(x, y);
        }
    }

    @Override
    public void setHotspotBounds(int left, int top, int right, int bottom) {
        if (enabled) {
            super.setHotspotBounds(left, top, right, bottom);
        }
    }

    @Override
    public boolean setState(int[] state) {
        if (enabled) {
            return super.setState(state);
        }
        // Returning false tells the caller that the state did not change, so no redraw is
        // requested. A state skipped while disabled is not replayed when the drawable is enabled
        // again.
        return false;
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        if (enabled) {
            return super.setVisible(visible, restart);
        }
        return false;
    }

    public void setEnabled(boolean value) {
        enabled = value;
    }

}
