/*
 * Implements CameraControl with no effect: setters and configuration calls do nothing, and each
 * asynchronous call returns a future that is already complete, so callers can wait on it without a
 * camera present. Queries report fixed values: no zero-shutter-lag support, a batch size of 2 and
 * a null flash state.
 */
package app.ui;

import android.graphics.Rect;

import java.util.Collections;
import java.util.List;

public class EmptyCameraControl implements CameraControl {
    @Override // app.ui.CameraControl
    public void reset() {
    }

    @Override // app.ui.CameraControl
    public void applyRequestOptions(PropertyMerger options) {
    }

    @Override // app.ui.CameraControl
    public ListenableFuture<Void> setZoomRatio(float ratio) {
        return Futures.immediateFuture(null);
    }

    @Override // app.ui.CameraControl
    public ListenableFuture<Void> setExposureCompensation(float Ev) {
        return Futures.immediateFuture(null);
    }

    @Override // app.ui.CameraControl
    public void setCaptureMode(int captureMode) {
    }

    /**
     * Completes with 0 whatever action is requested.
     */
    @Override // app.ui.CameraControl
    public ListenableFuture<Integer> startFocusAndMetering(int action) {
        return Futures.immediateFuture(0);
    }

    @Override // app.ui.CameraControl
    public ListenableFuture<Void> cancelAll() {
        return Futures.immediateFuture(null);
    }

    @Override // app.ui.CameraControl
    public ListenableFuture<List<Void>> submitCaptures(List<ParserConfig> captureOptions, int captureMode, int flashType) {
        // Completes with an empty list rather than one entry per capture option, so callers cannot
        // match results to requests.
        return Futures.immediateFuture(Collections.emptyList());
    }

    @Override // app.ui.CameraControl
    public ListenableFuture<Void> enableTorch(boolean enabled) {
        return Futures.immediateFuture(null);
    }

    @Override // app.ui.CameraControl
    public Rect getCropRegion() {
        // A new empty Rect on each call, so a caller changing it does not affect later results.
        return new Rect();
    }

    @Override // app.ui.CameraControl
    public int getMaxBatchSize() {
        return 2;
    }

    @Override // app.ui.CameraControl
    public void setTorchEnabled(boolean enabled) {
    }

    @Override // app.ui.CameraControl
    public ListenableFuture<CaptureInfo> capture(CaptureRequestOptions captureOptions) {
        return Futures.immediateFuture(CaptureInfo.empty());
    }

    @Override // app.ui.CameraControl
    public SessionConfig3 getSessionConfig() {
        // Delegates to SessionConfig3's own empty default instead of returning null.
        return SessionConfig3.defaultEmptySessionConfig();
    }

    @Override // app.ui.CameraControl
    public boolean isZslSupported() {
        return false;
    }

    @Override // app.ui.CameraControl
    public PropertyMerger getFlashState() {
        // Callers must handle a null flash state here.
        return null;
    }

    @Override // app.ui.CameraControl
    public void addZslConfig(ImageWriter2 sessionConfigBuilder) {
    }
}
