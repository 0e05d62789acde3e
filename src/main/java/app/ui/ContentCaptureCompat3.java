/*
 * Passes a content-capture importance mode straight through to the given view.
 */
package app.ui;

import android.view.View;

public class ContentCaptureCompat3 {
    public static void setImportant(View view, int mode) {
        view.setImportantForContentCapture(mode);
    }
}
