/*
 * Small helpers over java.util.concurrent and an Android Handler. They run a callable and consumer
 * pair through CallbackRunnable, build a pool with at most one thread, wait on a submitted job
 * with a deadline, and wrap a Handler as an Executor.
 */
package app.ui;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ExecutorUtils {
    /**
     * The handler from HandlerHolder goes to CallbackRunnable together with both functions, and
     * the given executor runs that runnable.
     */
    public static <T> void executeWithCallback(Executor executorService, Callable<T> callback, Consumer2<T> task) {
        Handler mainHandler = HandlerHolder.get();
        executorService.execute(new CallbackRunnable<>(mainHandler, callback, task));
    }

    public static ThreadPoolExecutor createThreadPool(String name, int numProcessors, int poolSize) {
        NamedThreadFactory6 threadFactory = new NamedThreadFactory6(name, numProcessors);
        // A core size of 0, a maximum of 1 and an unbounded deque mean at most one worker thread
        // exists, and extra tasks queue instead of being rejected. The third parameter is used as
        // the idle keep-alive in milliseconds.
        ThreadPoolExecutor result = new ThreadPoolExecutor(0, 1, (long) poolSize, TimeUnit.MILLISECONDS, new LinkedBlockingDeque(), threadFactory);
        result.allowCoreThreadTimeOut(true);
        return result;
    }

    public static <T> T callWithTimeout(ExecutorService service, Callable<T> job, int timeout) throws InterruptedException {
        Future<T> future = service.submit(job);
        try {
            // Blocks the caller for up to timeout milliseconds waiting for the job's result.
            return future.get((long) timeout, TimeUnit.MILLISECONDS);
        } catch (ExecutionException e) {
            // An exception thrown inside the job comes out unchecked, with the ExecutionException
            // as its cause.
            throw new RuntimeException(e);
        } catch (InterruptedException e2) {
            throw e2;
        } catch (TimeoutException e3) {
            // A timeout reaches the caller as an InterruptedException, so one checked exception
            // covers both interruption and the deadline.
            throw new InterruptedException(AppInitializer.decode("",
                    (short) (KeySeed.current() ^ 0xffffb24c), (short) (KeySeed.current() ^ 0xffff9eaf)));
        }
    }

    public static Executor mainThreadExecutor(Handler handler) {
        return new HandlerExecutor(handler);
    }
}
