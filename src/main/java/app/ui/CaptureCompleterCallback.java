/*
 * A capture callback that owns a future and the completer that resolves it, both set up in the
 * constructor. Each of the five capture events calls one helper, so whichever event arrives first
 * resolves the future with null.
 */
package app.ui;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

// Completes the pending future on the first capture callback of any kind.
public class CaptureCompleterCallback extends CameraCaptureSession.CaptureCallback {

    public ResolvableFuture<Void> completer;

    public CaptureCompleterCallback() {
        // Inside the lambda, this still refers to the callback, so the completer lands in the
        // field that finishPending reads. The returned string joins a label built from shifted
        // code points, this object's toString, and a suffix from StringCrypt.
        future = Completers.create(completer -> {
            this.completer = completer;
            short key = (short) (KeySeed.value() ^ 0xc81);
            int[] codePoints = new int[""
                    .length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                CharShifter shifter = CharShifter.forCodePoint(codePoint);
                codePoints[i] = shifter.fromOffset(key + i + shifter.toOffset(codePoint));
                i++;
            }
            // Only the first i entries are used, because a string holds fewer code points than
            // chars when it contains surrogate pairs.
            String label = new String(codePoints, 0, i);
            return new StringBuilder(label).append(this)
                    .append(StringCrypt.decodeLegacy("", (short) (SuffixKeySeed.value() ^ 0xffff9eaa))).toString();
        });
    }

    /**
     * Resolves at most once: the reference is dropped after set, and a null completer, whether
     * already used or never assigned, turns every later event into a no-op.
     */
    private void finishPending() {
        if (completer != null) {
            completer.set(null);
            completer = null;
        }
    }

    public final ListenableFuture<Void> future;

    @Override
    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        finishPending();
    }

    @Override
    public void onCaptureFailed(CameraCaptureSession session, CaptureRequest request, CaptureFailure failure) {
        finishPending();
    }

    @Override
    public void onCaptureSequenceAborted(CameraCaptureSession session, int sequenceId) {
        finishPending();
    }

    @Override
    public void onCaptureSequenceCompleted(CameraCaptureSession session, int sequenceId, long frameNumber) {
        finishPending();
    }

    @Override
    public void onCaptureStarted(CameraCaptureSession session, CaptureRequest request, long timestamp, long frameNumber) {
        finishPending();
    }
}
