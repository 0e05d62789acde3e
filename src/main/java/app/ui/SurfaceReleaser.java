/*
 * Callback for a future tied to a preview session. On success it releases the Surface and its
 * SurfaceTexture; on failure it throws IllegalStateException wrapping the cause.
 */
package app.ui;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public class SurfaceReleaser implements FutureCallback2<Void> {
    public final Surface surface;
    public final SurfaceTexture surfaceTexture;
    public final PreviewSession owner;

    public SurfaceReleaser(PreviewSession previewSession, Surface surface, SurfaceTexture surfaceTexture) {
        this.owner = previewSession;
        this.surface = surface;
        this.surfaceTexture = surfaceTexture;
    }

    @Override
    public void onFailure(Throwable th) {
        throw new IllegalStateException(DigestHelper.decodeString("", (short) (SeedGenerator2.next() ^ 8684), (short) (SeedGenerator2.next() ^ 10147)), th);
    }

    @Override
    public void onSuccess(Void voidR) {
        // The Surface is released before its texture, and both are freed only on the success path,
        // never in onFailure.
        this.surface.release();
        this.surfaceTexture.release();
    }
}
