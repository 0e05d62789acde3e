/*
 * Receives capture results: the saved and failed callbacks are required, while progress, frame and
 * start notifications do nothing by default.
 */
package app.ui;

import android.graphics.Bitmap;

public interface CaptureListener {
    void onSaved(UriHolder2 UriHolder2);

    void onFailed(CodedException2 CodedException2);

    default void onProgress(int pct) {
    }

    default void onFrame(Bitmap frame) {
    }

    default void onStarted() {
    }
}
