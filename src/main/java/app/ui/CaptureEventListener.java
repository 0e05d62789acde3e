/*
 * Callback interface for capture lifecycle and frame events. Every method has an empty default
 * body, so an implementer overrides only the events it needs and the rest do nothing.
 */
package app.ui;

public interface CaptureEventListener {

    default void onCaptureStarted(final int code) {
    }

    default void onCaptureFailed(final int code) {
    }

    default void onCaptureResult(final int code) {
    }

    default void onCaptureProgress(final int code, final long value) {
    }

    default void onCaptureCancelled(final int code) {
    }

    default void onCaptureStopped(final int code) {
    }

    default void onFrameAvailable(final long value, final int code, final FrameInfoSource frameInfoSource) {
    }
}
