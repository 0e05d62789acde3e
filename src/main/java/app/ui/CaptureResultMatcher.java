/*
 * Tests whether one completed capture result satisfies a caller-defined condition.
 */
package app.ui;

import android.hardware.camera2.TotalCaptureResult;

public interface CaptureResultMatcher {
    boolean matches(TotalCaptureResult result);
}
