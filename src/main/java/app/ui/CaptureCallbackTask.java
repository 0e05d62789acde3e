/*
 * Packages one camera capture callback as a Runnable so it can be run later, for example on an
 * executor. The kind fixed at construction selects which CaptureCallbackExecutor dispatch method
 * receives the stored session, request and result.
 */
package app.ui;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

public final class CaptureCallbackTask implements Runnable {
    public final int kind;
    public final CaptureCallbackExecutor owner;
    public final Object result;
    public final CameraCaptureSession session;
    public final CaptureRequest request;

    public CaptureCallbackTask(CaptureCallbackExecutor executor, CameraCaptureSession session, CaptureRequest request, Object result, int kind) {
        this.kind = kind;
        this.owner = executor;
        this.session = session;
        this.request = request;
        this.result = result;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The stored result is cast by kind: 0 needs a TotalCaptureResult, 1 a CaptureResult, and
        // any other value a CaptureFailure. A mismatch throws ClassCastException here at run time,
        // not at construction.
        switch (this.kind) {
            case 0:
                CaptureCallbackExecutor.dispatchCompleted(this.owner, this.session, this.request, (TotalCaptureResult)this.result);
                return;
            case 1:
                CaptureCallbackExecutor.dispatchProgressed(this.owner, this.session, this.request, (CaptureResult)this.result);
                return;
            default:
                CaptureCallbackExecutor.dispatchFailed(this.owner, this.session, this.request, (CaptureFailure)this.result);
                return;
        }
    }
}
