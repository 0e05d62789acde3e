/*
 * Adapts a TaskScheduler to BatchController by forwarding flush, cancel and enqueue to its
 * pending-work methods, returning the scheduler's batch future unchanged; it holds no state of its
 * own.
 */
package app.ui;

import java.util.List;

public class TaskSchedulerDelegate implements BatchController {
    public final TaskScheduler scheduler;

    public TaskSchedulerDelegate(TaskScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void flush() {
        this.scheduler.flushPending();
    }

    @Override
    public void cancel() {
        this.scheduler.cancelPending();
    }

    @Override
    public ResultFuture<Void> enqueue(List<ParserConfig> inputs) {
        return this.scheduler.scheduleBatch(inputs);
    }
}
