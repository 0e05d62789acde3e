/*
 * Stores the executors, handler, session tracker and two cache stores once, and builds a new
 * BatchProcessor from them on each create call. The constructor takes handler before
 * sessionTracker. BatchProcessor receives the stores first, then the tracker, executor, scheduler
 * and handler, so keep these orders aligned when changing either signature.
 */
package app.ui;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public class TaskDispatcherFactory {

    public final Executor executor;
    public final ScheduledExecutorService scheduler;
    public final CameraSessionTracker sessionTracker;
    public final Handler handler;
    public final CacheStore primaryStore;
    public final CacheStore secondaryStore;

    public TaskDispatcherFactory(Executor executor, ScheduledExecutorService scheduler,
                                 Handler handler, CameraSessionTracker sessionTracker,
                                 CacheStore primaryStore, CacheStore secondaryStore) {
        this.executor = executor;
        this.scheduler = scheduler;
        this.handler = handler;
        this.sessionTracker = sessionTracker;
        this.primaryStore = primaryStore;
        this.secondaryStore = secondaryStore;
    }

    public CaptureSessionCallbacks create() {
        // Each call returns a distinct instance sharing the same collaborators.
        return new BatchProcessor(primaryStore, secondaryStore, sessionTracker,
                executor, scheduler, handler);
    }

}
