package app.ui;

import android.view.Surface;

/**
 * Represents a SurfaceOutput whose surface is already available.
 */
public final class SurfaceOutput extends Item {

    public final Surface surface;
    public final int surfaceId;

    public int getSurfaceId() {
        return surfaceId;
    }

    /**
     * Returns a future that is already completed with the surface.
     *
     * @return Returns a future that is completed with the surface.
     */
    @Override
    public PendingFuture<Surface> getFuture() {
        return PendingFutures.immediate(surface);
    }

    /**
     * Create a new SurfaceOutput.
     */
    public SurfaceOutput(Surface surface, int surfaceId) {
        this.surface = surface;
        this.surfaceId = surfaceId;
    }
}
