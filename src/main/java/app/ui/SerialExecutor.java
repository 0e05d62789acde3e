package app.ui;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;

/**
 * An executor that executes tasks one-at-a-time in an exterior Executor.
 * Tasks are executed in order of submission.
 */
public class SerialExecutor implements Executor {

    public final Executor executor;
    public final Object lock = new Object();
    public final Queue<Runnable> tasks = new ArrayDeque<>();
    public Runnable active;

    public SerialExecutor(Executor executor) {
        this.executor = executor;
    }
    private void runTask(Runnable runnable) {
        try {
            runnable.run();
        } finally {
            scheduleNext();
        }
    }
    @Override
    public void execute(final Runnable runnable) {
        synchronized (lock) {
            tasks.add(() -> runTask(runnable));
            if (active == null)
                scheduleNext();
        }
    }
    public void scheduleNext() {
        synchronized (lock) {
            if ((active = tasks.poll()) != null)
                executor.execute(active);
        }
    }
}
