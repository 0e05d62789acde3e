/*
 * A Runnable that holds a dispatcher, item, timestamp, code and error, and when run passes them
 * unchanged to the static Dispatcher20.report, so whoever executes the task does the reporting.
 */
package app.ui;

public final class ErrorReportTask implements Runnable {
    public final Dispatcher20 target;
    public final ItemInfo2 source;
    public final long time;
    public final int code;
    public final Throwable error;

    public ErrorReportTask(Dispatcher20 dispatcher, ItemInfo2 item, long time, int code, Throwable error) {
        this.target = dispatcher;
        this.source = item;
        this.time = time;
        this.code = code;
        this.error = error;
    }

    @Override
    public final void run() {
        int code = this.code;
        Throwable error = this.error;
        Dispatcher20.report(this.target, this.source, this.time, code, error);
    }
}
