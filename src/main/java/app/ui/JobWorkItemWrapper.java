/*
 * Finishes one JobWorkItem through the JobParameters held by a WorkEngine, and exposes the item's
 * intent.
 */
package app.ui;

import android.app.job.JobParameters;
import android.app.job.JobWorkItem;
import android.content.Intent;

/**
 * Glue between a {@link JobWorkItem} and the {@link WorkEngine} whose job parameters complete it.
 */
public final class JobWorkItemWrapper implements ActivityResultCallback {
    public final WorkEngine engine;
    public final JobWorkItem item;

    public JobWorkItemWrapper(WorkEngine engine, JobWorkItem item) {
        this.engine = engine;
        this.item = item;
    }

    @Override public void complete() {
        // Holding engine.lock while parameters is read and used keeps other code that takes the
        // same lock from changing it midway. When parameters is null, the item is left
        // uncompleted.
        synchronized (engine.lock) {
            final JobParameters parameters = engine.parameters;
            if (parameters != null) {
                parameters.completeWork(item);
            }
        }
    }

    @Override public Intent getIntent() {
        return item.getIntent();
    }
}
