package app.ui;

public abstract class MainThreadExecutor {
    /**
     * Check if we are currently executing statements in the main thread.
     * @return {@code true} we are on the main thread; {@code false} otherwise.
     */
    public abstract boolean isOnMainThread();

    /**
     * Post a task to be executed on the main thread.
     */
    public abstract void post(Runnable task);

    public abstract void submit(Runnable task);

    /**
     * Post a task to be executed on the main thread. If we are currently working in the main thread, execute the task on the current thread.
     */
    public void execute(final Runnable task) {
        if (isOnMainThread()) {
            task.run();
        } else {
            post(task);
        }
    }
}
