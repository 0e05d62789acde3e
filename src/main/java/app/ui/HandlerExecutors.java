package app.ui;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * Executor utility methods, for example conversion of {@link Handler} to executor.
 */

public final class HandlerExecutors {

    public static Executor fromHandler(Handler handler) {
        return new HandlerExecutor(handler);
    }

}
