/*
 * Declares camera operations on top of ImageSettings: zoom, exposure, focus, flash, burst capture,
 * crop and session queries. Attach, detach and setSink default to doing nothing, so
 * implementations only override the hooks they need.
 */
package app.ui;

import android.graphics.Rect;

import java.util.List;

public interface CameraControl extends ImageSettings {
    void addZslConfig(ImageWriter2 imageWriter);

    default CameraControl self() {
        return this;
    }

    ListenableFuture<List<Void>> captureBurst(List<ParserConfig> list, int mode, int flags);

    void applyMerger(PropertyMerger merger);

    @Override
    ListenableFuture cancelAutoFocus();

    Rect getCropRect();

    PropertyMerger getFlashState();

    SessionConfig3 getSessionConfig();

    int getTemplate();

    /**
     * The returned future is already complete, so callers chaining on it go on at once with a
     * DefaultCaptureAction built around this control.
     */
    default ListenableFuture<CaptureAction> prepareAction(int mode, int flags) {
        return FutureUtils.immediate(new DefaultCaptureAction(this));
    }

    default void attach() {
    }

    default void detach() {
    }

    default void setSink(Sink sink) {
    }

    boolean isCaptureInProgress();

    /**
     * An implementation that doesn't override this always reports itself as not ready.
     */
    default boolean isReady() {
        return false;
    }

    void release();

    @Override
    ListenableFuture setAutoExposureEnabled(boolean enabled);

    void setFlashEnabled(boolean enable);

    void setMode(int mode);

    @Override
    ListenableFuture setExposureIndex(int index);

    @Override
    ListenableFuture setLinearZoom(float value);

    @Override
    ListenableFuture setOptions(CaptureRequestOptions options);

    @Override
    ListenableFuture setZoomRatio(float value);

    /**
     * Shared instance backed by EmptyCameraControl, for callers that need a CameraControl value
     * without a concrete implementation.
     */
    CameraControl EMPTY = new EmptyCameraControl();
}
