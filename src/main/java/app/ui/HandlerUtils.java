/*
 * Static helper that asks a Handler whether a runnable is still queued.
 */
package app.ui;

import android.os.Handler;

public class HandlerUtils {
    public static boolean hasCallbacks(Handler handler, Runnable runnable) {
        return handler.hasCallbacks(runnable);
    }
}
