/*
 * Implements every CaptureEventListener callback as an empty method, so an instance ignores all
 * capture events. A subclass can override only the callbacks it needs.
 */
package app.ui;

public class EmptyCallback2 implements CaptureEventListener {
    @Override // app.ui.CaptureEventListener
    public void onCaptureStarted(int status) {
    }

    @Override // app.ui.CaptureEventListener
    public void onCaptureFailed(int status) {
    }

    @Override // app.ui.CaptureEventListener
    public void onCaptureProgress(int status, long totalLost) {
    }

    @Override // app.ui.CaptureEventListener
    public void onCaptureStopped(int value) {
    }

    @Override // app.ui.CaptureEventListener
    public void onCaptureReset(int type) {
    }

    @Override // app.ui.CaptureEventListener
    public void onFrameInfo(long size, int time, FrameInfoSource info) {
    }
}
