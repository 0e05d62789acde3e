package app.ui;

import android.os.Handler;

import java.util.concurrent.Executor;

public abstract class TaskExecutor {

    public abstract Executor getExecutor();

    public abstract Handler getHandler();

    /**
     * Creates an instance from an {@link Executor} and a {@link Handler}.
     */
    public static TaskExecutor create(Executor executor, Handler handler) {
        return new ExecutorHandlerPair(executor, handler);
    }
}
