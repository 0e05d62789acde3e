/*
 * Runs the receiver's work on a background-priority thread. It marks started before the work and
 * failed on any throwable, which it rethrows.
 */
package app.ui;

import android.os.Binder;
import android.os.Process;

public class PriorityTask2 extends TaskBase {
    public final ResultReceiver2 receiver;

    public PriorityTask2(ResultReceiver2 receiver) {
        this.receiver = receiver;
    }

    @Override
    public Object call() {

        receiver.started.set(true);
        Object result = null;

        try {
            // This lowers the priority of whatever thread runs call(), and nothing here restores
            // it.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

            result = receiver.executeWork(params);

            // Pending Binder commands from this thread are sent to the kernel before the thread
            // moves on.
            Binder.flushPendingCommands();
        } catch (Throwable ex) {
            receiver.failed.set(true);
            throw ex;
        } finally {
            //  always let the receiver finish the task
            receiver.finishWork(result);
        }

        return result;
    }
}
