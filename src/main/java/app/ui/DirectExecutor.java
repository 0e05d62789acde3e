/*
 * Executor that runs each task immediately on the calling thread, so exceptions from run() reach
 * the caller; getInstance hands out one lazily created shared instance.
 */
package app.ui;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public static volatile DirectExecutor INSTANCE;

    public static Executor getInstance() {
        if (INSTANCE != null)
            return INSTANCE;
        // The check repeated under the lock stops two racing threads from each creating an
        // instance.
        synchronized (DirectExecutor.class) {
            if (INSTANCE == null)
                INSTANCE = new DirectExecutor();
        }

        return INSTANCE;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
