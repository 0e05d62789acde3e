/*
 * Pairs one Intent given to a JobIntentService with the start id it arrived with.
 */
package app.ui;

import android.content.Intent;

import androidx.core.app.JobIntentService;

public final class ServiceWorkItem
implements WorkItem {
    public final JobIntentService service;
    public final Intent intent;
    public final int startId;

    public ServiceWorkItem(JobIntentService jobIntentService, Intent intent, int startId) {
        this.service = jobIntentService;
        this.intent = intent;
        this.startId = startId;
    }

    @Override
    public void complete() {
        // stopSelf with a start id stops the service only if that id is still its latest start, so
        // newer work keeps it running.
        this.service.stopSelf(this.startId);
    }

    @Override
    public Intent getIntent() {
        return this.intent;
    }
}
