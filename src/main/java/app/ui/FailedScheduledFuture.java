/*
 * A ScheduledFuture already failed with the given Throwable, reporting no delay and ordering
 * itself before any other Delayed.
 */
package app.ui;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class FailedScheduledFuture<V> extends FutureBase<V> implements ScheduledFuture<V> {
    public FailedScheduledFuture(Throwable t) {
        super(t);
    }

    @Override
    public long getDelay(TimeUnit unit) {
        return 0;
    }

    @Override
    public int compareTo(Delayed delayed) {
        return -1;
    }
}
