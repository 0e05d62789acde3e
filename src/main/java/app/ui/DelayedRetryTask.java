/*
 * Retry loop run as a Runnable: first an initial wait, then worker.performRetry calls separated by
 * waits, stopping once the worker's running flag reads true.
 */
package app.ui;

public class DelayedRetryTask implements Runnable {

    public final BackgroundWorker worker;
    public final int firstDelay;
    public final int retryDelay;

    public DelayedRetryTask(BackgroundWorker worker, int firstDelay, int retryDelay) {
        this.worker = worker;
        this.firstDelay = firstDelay;
        this.retryDelay = retryDelay;
    }

    @Override
    public void run() {
        // wait the first delay, then retry until the worker's flag is set
        try {
            // Delays are treated as seconds and multiplied by 1000L into milliseconds;
            // interruptions are swallowed.
            Thread.sleep(BackgroundWorker.getDelay(worker, firstDelay) * 1000L);
        } catch (Throwable e) {
        }
        // The flag is checked only after a retry and its wait, so at least one retry always runs.
        do {
            worker.performRetry();
            try {
                Thread.sleep(BackgroundWorker.getDelay(worker, retryDelay) * 1000L);
            } catch (Throwable e) {
            }
        } while (!BackgroundWorker.getRunning(worker).get());
    }
}
