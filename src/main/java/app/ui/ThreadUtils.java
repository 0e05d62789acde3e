/*
 * Static helpers that create named threads, a main-looper handler, and executors.
 * newSingleThreadExecutor builds its threads through newNamedThread, so each one gets the given
 * name and priority 10.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadUtils {
    public static final int KEEP_ALIVE_SECONDS = 15;

    @Deprecated
    public static Executor handlerExecutor(Handler handler) {
        // Each execute call posts the runnable to the handler's queue, and the boolean that post
        // returns is discarded.
        return handler::post;
    }

    public static Thread newNamedThread(String threadName, Runnable command) {
        Thread thread = new Thread(command, threadName);
        thread.setPriority(10);
        return thread;
    }

    public static Handler mainHandler() {
        return HandlerFactory.create(Looper.getMainLooper());
    }

    public static ThreadPoolExecutor newSingleThreadExecutor(final String threadName) {
        ThreadFactory idleThreadRejectionFactory = command -> newNamedThread(threadName, command);
        // With a core size of 0, a maximum of 1 and an unbounded queue, tasks wait in order and
        // run one at a time on at most one thread.
        ThreadPoolExecutor executor =
                new ThreadPoolExecutor(0, 1, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
                        new LinkedBlockingDeque<>(), idleThreadRejectionFactory);
        // The idle thread ends after KEEP_ALIVE_SECONDS (15 s), and a later task starts a new one.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }
}
