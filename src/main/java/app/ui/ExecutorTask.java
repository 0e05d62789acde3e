/*
 * Runnable that sends a DataLoader's work down one of two static dispatch routes on a stored
 * Executor, chosen by an int kind fixed at construction.
 */
package app.ui;

import java.util.concurrent.Executor;

public final class ExecutorTask implements Runnable {
    public final int kind;
    public final DataLoader loader;
    public final Executor executor;

    @Override
    public final void run() {
        // Kind 0 takes the primary route, and every other value, negatives included, falls to the
        // secondary one.
        switch (this.kind) {
            case 0:
                DataLoader.dispatchPrimary(this.loader, this.executor);
                return;
            default:
                DataLoader.dispatchSecondary(this.loader, this.executor);
                return;
        }
    }

    public ExecutorTask(DataLoader loader, Executor executor, int kind) {
        this.kind = kind;
        this.loader = loader;
        this.executor = executor;
    }
}
