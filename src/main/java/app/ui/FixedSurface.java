/*
 * Item that holds a Surface given at construction and hands it out from getFuture through
 * ResultFactory.mailbox; size and format are given to the base only by the three-argument
 * constructor.
 */
package app.ui;

import android.util.Size;
import android.view.Surface;

public final class FixedSurface extends Item {
    public final Surface mSurface;

    public FixedSurface(Surface surface, Size size, int format) {
        super(size, format);
        this.mSurface = surface;
    }

    public FixedSurface(Surface surface) {
        this.mSurface = surface;
    }

    @Override
    public AsyncResult<Surface> getFuture() {
        return ResultFactory.mailbox(this.mSurface);
    }
}
