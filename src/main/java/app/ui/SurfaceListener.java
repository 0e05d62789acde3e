package app.ui;

import android.view.Surface;

/**
 * Callback invoked with a Surface once one becomes available.
 */
public interface SurfaceListener {

    void onSurfaceAvailable(Surface surface);
}
