/*
 * Chains an asynchronous step: run waits for the input future, applies the AsyncFunction to its
 * value, adopts the future it returns and attaches a FutureCompletionTask to it as a listener.
 * Cancelling propagates to both the input and the result future. The cancelSignal queue hands
 * cancel's interrupt flag to run when the cancel lands after run has published the result future.
 * doneLatch marks the end of run, so the blocking get methods wait for resultFuture to be
 * published before reading it.
 */
package app.ui;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ChainingFuture<I, O> extends BaseFuture<O> implements Runnable {
    public AsyncFunction<? super I, ? extends O> function;
    public ListenableFuture<? extends I> inputFuture;
    /**
     * Volatile so that get and cancel on other threads see the future published by run.
     */
    public volatile ListenableFuture<? extends O> resultFuture;
    /**
     * Holds cancel's interrupt flag; run reads it with a blocking take, so it waits if the
     * cancelled state becomes visible before cancel has put the flag.
     */
    public final BlockingQueue<Boolean> cancelSignal = new LinkedBlockingQueue<>(1);
    /**
     * Counted down in run's finally, whether run succeeded, failed or returned early.
     */
    public final CountDownLatch doneLatch = new CountDownLatch(1);

    public ChainingFuture(AsyncFunction<? super I, ? extends O> function, ListenableFuture<? extends I> inputFuture) {
        this.function = Checks2.checkNotNull(function);
        this.inputFuture = Checks2.checkNotNull(inputFuture);
    }

    /**
     * Retries the take across interrupts, then restores the thread's interrupt status once it
     * returns or throws, so the interrupt is deferred rather than lost.
     */
    private <E> E takeUninterruptibly(BlockingQueue<E> queue) {
        boolean interrupted = false;
        while (true) {
            try {
                E take = queue.take();
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                return take;
            } catch (InterruptedException e) {
                interrupted = true;
            } catch (Throwable th) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
        }
    }

    /**
     * Same retry pattern as takeUninterruptibly, applied to put.
     */
    private <E> void putUninterruptibly(BlockingQueue<E> queue, E element) {
        boolean interrupted = false;
        while (true) {
            try {
                queue.put(element);
                if (interrupted) {
                   Thread.currentThread().interrupt();
                }
                return;
            } catch (InterruptedException e) {
                interrupted = true;
            } catch (Throwable th) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
        }
    }

    @Override // app.ui.BaseFuture, java.util.concurrent.Future
    public boolean cancel(boolean shouldInterrupt) {
        // Only a call that actually moves this future to cancelled goes on to signal run and
        // cancel the other futures.
        if (!super.cancel(shouldInterrupt)) {
            return false;
        }
        putUninterruptibly(this.cancelSignal, Boolean.valueOf(shouldInterrupt));
        // Either future may be null, because it is not produced yet or was cleared at the end of
        // run; cancelQuietly skips null.
        cancelQuietly(this.inputFuture, shouldInterrupt);
        cancelQuietly(this.resultFuture, shouldInterrupt);
        return true;
    }

    private void cancelQuietly(Future<?> toCancel, boolean interruptIfRunning) {
        if (toCancel != null) {
            toCancel.cancel(interruptIfRunning);
        }
    }

    @Override // java.util.concurrent.Future
    public O get() throws InterruptedException, ExecutionException {
        // Waits in dependency order: first the input, whose failure surfaces here as its own
        // ExecutionException, then the end of run, then the result future, and only then reads
        // this future's settled value.
        if (!isDone()) {
            Future<? extends I> localInputFuture = this.inputFuture;
            if (localInputFuture != null) {
                localInputFuture.get();
            }
            this.doneLatch.await();
            Future<? extends O> localResultFuture = this.resultFuture;
            if (localResultFuture != null) {
                localResultFuture.get();
            }
        }
        return super.get();
    }

    @Override // java.util.concurrent.Future
    public O get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (!isDone()) {
            // All waits run in nanoseconds; for example, 2 seconds becomes 2,000,000,000 ns, and
            // if the input takes 500 ms, 1,500,000,000 ns remain for the latch and the result.
            TimeUnit timeUnit = TimeUnit.NANOSECONDS;
            if (unit != timeUnit) {
                long convertedTimeout = timeUnit.convert(timeout, unit);
                unit = timeUnit;
                timeout = convertedTimeout;
            }
            Future<? extends I> localInputFuture = this.inputFuture;
            if (localInputFuture != null) {
                long timeoutHere = System.nanoTime();
                localInputFuture.get(timeout, unit);
                // Math.max stops a negative elapsed reading from enlarging the remaining budget.
                timeout -= Math.max(0L, System.nanoTime() - timeoutHere);
            }
            long awaitStart = System.nanoTime();
            if (this.doneLatch.await(timeout, unit)) {
                timeout -= Math.max(0L, System.nanoTime() - awaitStart);
                Future<? extends O> localResultFuture = this.resultFuture;
                if (localResultFuture != null) {
                    localResultFuture.get(timeout, unit);
                }
                return super.get(timeout, unit);
            }
            // The latch did not reach zero within the remaining budget, so run has not finished.
            throw new TimeoutException();
        }
        return super.get(timeout, unit);
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            Object input;
            try {
                input = Futures.getUninterruptibly(this.inputFuture);
            } catch (CancellationException e) {
                cancel(false);
                return;
            } catch (ExecutionException e) {
                // The input's failure is unwrapped so this future fails with the original cause.
                setException(e.getCause());
                return;
            }
            ListenableFuture<? extends O> result = this.function.apply((I) input);
            // resultFuture is published before isCancelled is checked, so either a concurrent
            // cancel sees it and cancels it, or run sees the cancelled state and cancels it here
            // with cancel's flag, or both.
            this.resultFuture = result;
            if (isCancelled()) {
                boolean shouldInterrupt = takeUninterruptibly(this.cancelSignal).booleanValue();
                result.cancel(shouldInterrupt);
                this.resultFuture = null;
            } else {
                result.addListener(new FutureCompletionTask<>(this, result), ExecutorKeys.directExecutor());
            }
        } catch (UndeclaredThrowableException e) {
            setException(e.getCause());
        } catch (Exception e) {
            setException(e);
        } catch (Error e) {
            setException(e);
        } finally {
            // Dropping the function and input releases them once run is done. The latch is
            // released last, so waiting get calls find resultFuture already set or cleared.
            this.function = null;
            this.inputFuture = null;
            this.doneLatch.countDown();
        }
    }
}
