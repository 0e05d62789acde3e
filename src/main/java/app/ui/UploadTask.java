/*
 * Serves either as a synchronization critical section or as an operation, depending on which
 * method the caller invokes. execute hands subject, extra and timeoutMillis to Uploader.g; resolve
 * hands them with a sink to TimeoutFutures.withTimeout.
 */
package app.ui;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.ScheduledExecutorService;

// Shared by two call sites; the meaning of the stored values depends on which interface is used.
public final class UploadTask implements Operation, SynchronizationGuard.CriticalSection {
    public final Object subject;
    public final Object extra;
    public final long timeoutMillis;

    public UploadTask(Object subject, Object extra, long timeoutMillis) {
        this.subject = subject;
        this.extra = extra;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public Object execute() {
        // Valid only when built with an Uploader and a TransportContext; other objects throw
        // ClassCastException here.
        return Uploader.g((Uploader) subject, (TransportContext) extra, timeoutMillis);
    }

    @Override
    public Object resolve(ResultSink sink) {
        // Here subject must be a PendingResult and extra a ScheduledExecutorService.
        return TimeoutFutures.withTimeout((PendingResult) subject, (ScheduledExecutorService) extra, timeoutMillis, sink);
    }
}
