package app.ui;

import android.os.Handler;

import java.util.concurrent.Callable;

/**
 * A runnable that executes a provided Callable task and posts
 * the result to a Handler, which then delivers the result to a provided callback.
 *
 * <p>This class runs the task, retrieves the result, and then uses a Handler
 * to post a ResultMessage carrying the result on the Handler's thread. Any exceptions
 * thrown during the execution of the task are caught so that a null result is posted.</p>
 */
public class CallbackRunner implements Runnable {
    /**
     * The task owner associated with this runnable.
     */
    public final TaskOwner owner;

    /**
     * The Callable task to be executed.
     */
    public final Callable task;

    /**
     * The Handler used to post the result of the task to the callback.
     */
    public final Handler handler;

    /**
     * The callback that receives the result of the executed task.
     */
    public final ReplyCallback callback;

    /**
     * Constructs a new CallbackRunner with the specified task owner, task, handler, and callback.
     *
     * @param owner    the TaskOwner associated with this runnable.
     * @param task     the Callable task that produces a result.
     * @param handler  the Handler used to post the result to the callback.
     * @param callback the callback that will handle the result of the task.
     */
    public CallbackRunner(TaskOwner owner, Callable task, Handler handler, ReplyCallback callback) {
        this.owner = owner;
        this.task = task;
        this.handler = handler;
        this.callback = callback;
    }

    /**
     * Executes the provided Callable task.
     *
     * <p>This method retrieves the result of the task and posts a runnable carrying
     * the result to the associated Handler.
     * If an exception is thrown during the execution of the task, the result will be null.</p>
     */
    @Override
    public void run() {
        Object result = null;
        try {
            // Execute the task and retrieve its result.
            result = task.call();
        } catch (Exception e) {
            // Catch any exception during the task execution and ignore it.
        }
        // Post the result to the Handler so that the callback can receive the result on the appropriate thread.
        handler.post(new ResultMessage(this, result));
    }
}
