/*
 * Runs one of twelve cleanup or processing actions on a stored target, chosen by the integer id
 * passed with it, so one Runnable class can be posted for many kinds of work.
 */
package app.ui;

import android.hardware.camera2.CameraDevice;

import java.util.LinkedHashSet;

public final class CleanupTask implements Runnable {
    public final int id;

    public final Object target;

    public CleanupTask(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // The target is cast to the type its id expects, so a mismatched id and target throw
        // ClassCastException when run; any id above 10, or below 0, falls to the default branch.
        switch (this.id) {
            case 0:
                ResourceOwner.release((ResourceOwner) this.target);
                return;
            case 1:
                ((StillCaptureProcessor) this.target).processPending();
                return;
            case 2:
                ConnectionContext.closeConnection((ConnectionContext) this.target);
                return;
            case 3:
                // Case 3 takes a raw LinkedHashSet, so the element types are not checked at this
                // point.
                CountedCameraDevice.closeAll((LinkedHashSet) this.target);
                return;
            case 4:
                BatchSource.flush((BatchSource) this.target);
                return;
            case 5:
                BatchSource.processItem((Item) this.target);
                return;
            case 6:
                Releasable.releaseNow((Releasable) this.target);
                return;
            case 7:
                BatchProcessor.runBatch((BatchProcessor) this.target);
                return;
            case 8:
                ((CaptureSession) this.target).finishClose();
                return;
            case 9:
                ((CameraDevice) this.target).close();
                return;
            case 10:
                ((Sink) this.target).clear();
                return;
            default:
                ((ImageReader2) this.target).closeReader();
                return;
        }
    }
}
