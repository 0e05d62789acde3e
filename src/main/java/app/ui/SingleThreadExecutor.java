/*
 * Lazily creates one shared Executor whose tasks all run in submission order on a single worker
 * thread.
 */
package app.ui;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SingleThreadExecutor implements Executor {

    public static volatile Executor instance = null;

    public final ExecutorService executor;

    public SingleThreadExecutor() {
        this.executor = Executors.newSingleThreadExecutor(new NamedThreadFactory7(this));
    }

    /**
     * Double-checked locking: the volatile field lets the fast path skip the lock, and the second
     * check inside the lock stops two racing threads from each creating an instance.
     */
    public static Executor getInstance() {
        if (instance != null) {
            return instance;
        } else {
            synchronized (SingleThreadExecutor.class) {
                if (instance == null) {
                    instance = new SingleThreadExecutor();
                }
            }

            return instance;
        }
    }

    @Override
    public final void execute(Runnable command) {
        executor.execute(command);
    }
}
