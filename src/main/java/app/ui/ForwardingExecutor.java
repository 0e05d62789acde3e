/*
 * Executor that passes each submitted task to ProfilingResultCollector.enqueue.
 */
package app.ui;

import java.util.concurrent.Executor;

public final class ForwardingExecutor implements Executor {

    @Override
    public final void execute(Runnable one) {
        ProfilingResultCollector.enqueue(one);
    }
}
