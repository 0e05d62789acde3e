/*
 * When a capture session finishes configuring, creates an ImageWriter on the session's input
 * surface and stores it on the shared CameraRecorder.
 */
package app.ui;

import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;

public class SessionStateCallback extends CameraCaptureSession.StateCallback {

    public final CameraRecorder recorder;

    public SessionStateCallback(CameraRecorder cr) {
        this.recorder = cr;
    }

    @Override
    public void onConfigured(CameraCaptureSession session) {
        Surface surface = session.getInputSurface();
        // getInputSurface returns null for sessions without a reprocessing input, and
        // recorder.imageWriter is then left unchanged.
        if (surface != null) {
            recorder.imageWriter = ImageWriterFactory.newInstance(surface, 1);
        }
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession session) {

    }
}
