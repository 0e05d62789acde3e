/*
 * Message event that carries a camera CaptureFailure alongside its header; getFailure hands back
 * that same failure object.
 */
package app.ui;

import android.hardware.camera2.CaptureFailure;

public final class FailedCaptureResult extends MessageEvent {

    public FailedCaptureResult(EventHeader header, CaptureFailure captureFailure) {
        super(header);
        this.failure = captureFailure;
    }

    @Override
    public Object getFailure() {
        return this.failure;
    }

    public final CaptureFailure failure;
}
