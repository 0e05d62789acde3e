package app.ui;

import java.util.concurrent.Executor;

/**
 * Each task gets a fresh thread; nothing caps concurrent threads.
 */
public class ThreadPerTaskExecutor implements Executor {
    @Override
    public void execute(final Runnable runnable) {
        (new Thread(runnable)).start();
    }
}
