package app.ui;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler factory class
 */
public class HandlerFactory {
    /**
     * Calls static routine {@link Handler#createAsync(Looper)}
     *
     * @param looper the Looper the Handler binds to
     * @return Handler
     */
    public static Handler create(Looper looper) {
        // Handler.createAsync needs API 28. Its messages are not held back by synchronization
        // barriers, unlike those of a plain Handler.
        return Handler.createAsync(looper);
    }
}
