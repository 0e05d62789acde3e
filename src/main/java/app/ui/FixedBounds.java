/*
 * AnchorProvider whose resolveBounds ignores the anchor and returns the very Rect passed to the
 * constructor, so changes a caller makes to that Rect appear in later results.
 */
package app.ui;

import android.graphics.Rect;

public class FixedBounds extends AnchorProvider {

    public final ClipSource clipSource;
    public final Rect bounds;

    public FixedBounds(ClipSource src, Rect bounds) {
        this.clipSource = src;
        this.bounds = bounds;
    }

    @Override
    public Rect resolveBounds(Anchor anchor) {
        return bounds;
    }
}
