/*
 * Forwards a result or an error to a delegate ResultCallback and then shuts down the given thread
 * pool, so the executor accepts no new tasks after the first outcome. The shutdown sits in finally
 * blocks, so it still happens when the delegate throws, and that exception still propagates to the
 * caller.
 */
package app.ui;

import java.util.concurrent.ThreadPoolExecutor;

public class ShutdownAfterCallback extends ResultCallback {
    public final PrimaryCallback primary;
    public final ResultCallback delegate;
    public final ThreadPoolExecutor executor;

    public ShutdownAfterCallback(PrimaryCallback callback, ResultCallback callback2, ThreadPoolExecutor threadPoolExecutor) {
        super();
        this.primary = callback;
        this.delegate = callback2;
        this.executor = threadPoolExecutor;
    }

    @Override
    public void onError(Throwable throwable) {
        try {
            this.delegate.onError(throwable);
        }
        finally {
            // shutdown lets tasks that are already queued finish while rejecting new ones.
            this.executor.shutdown();
        }
    }

    @Override
    public void onResult(EditorState editorState) {
        try {
            this.delegate.onResult(editorState);
        }
        finally {
            this.executor.shutdown();
        }
    }
}
