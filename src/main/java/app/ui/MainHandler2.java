/*
 * Lazily creates one Handler bound to the main Looper and shares it across all callers.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;

public final class MainHandler2 {

    public static volatile Handler handler;

    public static Handler getHandler() {
        if (handler != null) {
            return handler;
        }

        // The volatile read lets later calls skip the lock, and the second null check stops two
        // threads that both missed the fast path from creating separate handlers.
        synchronized (MainHandler2.class) {
            if (handler == null) {
                handler = HandlerScheduler.forLooper(Looper.getMainLooper());
            }
        }

        return handler;
    }
}
