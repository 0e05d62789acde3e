/*
 * Camera2 capture hook: an enabled flag, an asynchronous boolean check of each TotalCaptureResult,
 * and a start notification.
 */
package app.ui;

import android.hardware.camera2.TotalCaptureResult;

public interface CaptureListener3 {

    boolean isCaptureEnabled();

    ResultFuture<Boolean> checkResult(TotalCaptureResult result);

    void onCaptureStarted();
}
