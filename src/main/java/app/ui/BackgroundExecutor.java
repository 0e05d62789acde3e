/*
 * Provides one lazily created, process-wide Executor that passes each submitted task to a fixed
 * pool of two worker threads. Callers get it through getInstance and then call execute.
 */
package app.ui;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundExecutor implements Executor {
    public static volatile Executor instance;
    public final ExecutorService executorService = Executors.newFixedThreadPool(2, new NamedThreadFactory2(this));

    /**
     * Double-checked locking: the volatile field lets later calls skip the lock, and the second
     * null check inside the lock stops two racing first callers from creating two instances.
     */
    public static Executor getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (BackgroundExecutor.class) {
            if (instance == null) {
                instance = new BackgroundExecutor();
            }
        }
        return instance;
    }

    @Override // java.util.concurrent.Executor
    public void execute(Runnable runnable) {
        this.executorService.execute(runnable);
    }
}
