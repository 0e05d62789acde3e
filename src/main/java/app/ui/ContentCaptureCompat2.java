/*
 * Forwards a batch of appeared view structures to a ContentCaptureSession in one
 * notifyViewsAppeared call.
 */
package app.ui;

import android.view.ViewStructure;
import android.view.contentcapture.ContentCaptureSession;

import java.util.List;

public class ContentCaptureCompat2 {
    public static void notifyViewsAppeared(ContentCaptureSession session, List<ViewStructure> appeared) {
        session.notifyViewsAppeared(appeared);
    }
}
