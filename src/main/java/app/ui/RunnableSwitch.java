/*
 * Runnable that sends target, executor and index to one of three static handlers chosen by kind. 0
 * and 1 pick specific handlers, and any other value goes to TaskScheduler.schedule.
 */
package app.ui;

import java.util.concurrent.Executor;

public final class RunnableSwitch implements Runnable
{
    public final Object target;
    public final Executor executor;
    public final int kind;
    public final int index;

    /**
     * The constructor takes index before kind. target must have the type that kind implies, or run
     * throws ClassCastException.
     */
    public RunnableSwitch(Object target, Executor executor, int index, int kind)
    {
        this.kind = kind;
        this.target = target;
        this.executor = executor;
        this.index = index;
    }

    @Override
    public final void run()
    {
        switch (kind)
        {
            case 0:
                ExecutorMeasurementsCallback.dispatch((ExecutorMeasurementsCallback) target, executor, index);
                return;
            case 1:
                GpsStatusListener.executor((GpsStatusListener) target, executor, index);
                return;
            default:
                TaskScheduler.schedule((TaskScheduler) target, executor, index);
        }
    }
}
