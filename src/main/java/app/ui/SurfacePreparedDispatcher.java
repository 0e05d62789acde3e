/*
 * Forwards a prepared-surface event to a capture session's state callback, passing the session and
 * surface through unchanged.
 */
package app.ui;

import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;

public class SurfacePreparedDispatcher {
    public static void dispatch(CameraCaptureSession.StateCallback stateCallback, CameraCaptureSession session, Surface surface) {
        stateCallback.onSurfacePrepared(session, surface);
    }
}
