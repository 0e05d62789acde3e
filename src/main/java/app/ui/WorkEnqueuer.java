package app.ui;

import android.os.IBinder;

/**
 * Implementations expose a binder and hand out pending work one item at a time.
 */
public interface WorkEnqueuer {
    IBinder compatGetBinder();

    /**
     * Fetches the next pending work item
     * @return WorkItem
     */
    WorkItem dequeueWork();
}
