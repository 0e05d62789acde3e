/*
 * Schedules intents for one component as JobScheduler work. The constructor builds one JobInfo for
 * the given job id and looks up the scheduler service through the application context. enqueueWork
 * then attaches each intent to that same JobInfo, so every piece of work shares the job id.
 */
package app.ui;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Enqueues work for a component through the {@link JobScheduler}.
 */
public final class JobWorkEnqueuer extends JobIntentWorker {
    public final JobInfo jobInfo;
    public final JobScheduler scheduler;

    public JobWorkEnqueuer(Context context, ComponentName cn, int jobId) {
        super(cn);
        ensureJobId(jobId);
        // An override deadline of 0 lets the job run right away even when its other constraints
        // are not met.
        jobInfo = new JobInfo.Builder(jobId, this.component)
                .setOverrideDeadline(0)
                .build();
        Context appContext = context.getApplicationContext();
        // decodes the name of the system service
        short seed = (short) (ServiceNameSeed.seed() ^ 0xffff9548);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            codePoints[count] = mapper.fromValue(mapper.toValue(codePoint) - (seed + count));
            count++;
        }
        // The cast assumes the named service is a JobScheduler; a null result here makes
        // enqueueWork throw NullPointerException.
        scheduler = (JobScheduler) appContext.getSystemService(new String(codePoints, 0, count));
    }

    @Override
    public void enqueueWork(Intent work) {
        // Each call wraps the intent in a new JobWorkItem and adds it to the queue of the job
        // built in the constructor.
        scheduler.enqueue(jobInfo, new JobWorkItem(work));
    }
}
