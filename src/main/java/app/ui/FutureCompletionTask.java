/*
 * Copies a finished future's outcome into the owning ChainingFuture: a value goes to setResult,
 * cancellation becomes cancel(false), and a failure passes its cause to setException.
 */
package app.ui;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

public class FutureCompletionTask implements Runnable {

    public final ChainingFuture owner;
    public final ResultFuture future;

    public FutureCompletionTask(ChainingFuture owner, ResultFuture future) {
        this.owner = owner;
        this.future = future;
    }

    @Override
    public void run() {
        try {
            owner.setResult(FutureResults.getDone(future));
        } catch (CancellationException cancellation) {
            owner.cancel(false);
        } catch (ExecutionException execution) {
            owner.setException(execution.getCause());
        } finally {
            // The finally block clears the owner's delegate in every case, including when a setter
            // throws.
            owner.delegate = null;
        }
    }

}
