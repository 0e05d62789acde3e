/*
 * Passes every completed capture result to the owner's processor, then returns false from the
 * completion callback.
 */
package app.ui;

import android.hardware.camera2.TotalCaptureResult;

public class CaptureResultListener implements CaptureListener {
    public final CaptureOwner owner;

    public CaptureResultListener(CaptureOwner captureController) {
        this.owner = captureController;
    }

    @Override
    public boolean onCaptureCompleted(TotalCaptureResult totalCaptureResult) {
        owner.processor.onCaptureResult(totalCaptureResult);
        return false;
    }
}
