package app.ui;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Scheduled future whose task is posted to a {@link Handler}.
 *
 * @param <T> type of the value the future holds
 */
public class HandlerScheduledFuture<T> implements RunnableScheduledFuture<T>
{
    /** Future that reports the result of the task */
    public final ListenableFuture<T> delegate;
    /** Completer of the delegate; cleared once the task has run */
    public final AtomicReference<ResolvableFuture<T>> completer = new AtomicReference<>(null);
    /** Task to run */
    public final Callable<T> task;
    /** Time in milliseconds at which the task is due */
    public final long triggerTime;

    public HandlerScheduledFuture(Handler handler, long triggerTime, Callable<T> task)
    {
        super();
        this.triggerTime = triggerTime;
        this.task = task;
        this.delegate = Completers.create(new HandlerPostRunnable(this, handler, task));
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning)
    {
        return delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public T get() throws InterruptedException, ExecutionException
    {
        return delegate.get();
    }

    @Override
    public T get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException
    {
        return delegate.get(timeout, unit);
    }

    @Override
    public int compareTo(Delayed o)
    {
        return Long.compare(this.getDelay(TimeUnit.MILLISECONDS), o.getDelay(TimeUnit.MILLISECONDS));
    }

    @Override
    public long getDelay(TimeUnit unit)
    {
        return unit.convert(this.triggerTime - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    @Override
    public boolean isCancelled()
    {
        return delegate.isCancelled();
    }

    @Override
    public boolean isDone()
    {
        return delegate.isDone();
    }

    @Override
    public boolean isPeriodic()
    {
        return false;
    }

    @Override
    public void run()
    {
        ResolvableFuture<T> completer2 = this.completer.getAndSet(null);
        if (completer2 != null)
        {
            try
            {
                T value = this.task.call();
                completer2.set(value);
            } catch (Exception ex)
            {
                completer2.setException(ex);
            }
        }
    }
}
