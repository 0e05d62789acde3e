/*
 * Static bridge that hands a lost-buffer event for one frame straight to a camera capture
 * callback's onCaptureBufferLost, passing the session, request, target surface and frame number
 * through unchanged.
 */
package app.ui;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

public class CaptureBufferHelper {

    /**
     * Forwards to onCaptureBufferLost.
     */
    public static void notifyBufferLost(CameraCaptureSession.CaptureCallback callback,
            CameraCaptureSession captureSession, CaptureRequest request, Surface surface,
            long frameNumber) {
        // A null callback fails here with NullPointerException; no other argument is checked.
        callback.onCaptureBufferLost(captureSession, request, surface, frameNumber);
    }
}
