/*
 * Runs a Callable as a FutureTask and, once it finishes, hands the outcome to a ResultReceiver2.
 * Success passes the value, cancellation passes null, and failure throws a RuntimeException that
 * carries the task's cause.
 */
package app.ui;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public class CallbackFutureTask extends FutureTask {
  public final ResultReceiver2 owner;

  public CallbackFutureTask(ResultReceiver2 owner, Callable task) {
    super(task);
    this.owner = owner;
  }

  @Override public void done() {
    String title = CryptoUtils.decodeString("", (short)(SeedSource.seed() ^ 0xffffdff8), (short)(SeedSource.seed() ^ 0xffffbb61));
    try {
      // FutureTask calls done only after the task has completed, so get returns at once here
      // instead of blocking.
      Object result = get();
      owner.onResult(result);
    }
    catch (InterruptedException ignored) {}
    catch (ExecutionException e) {
      throw new RuntimeException(title, e.getCause());
    }
    catch (CancellationException e) {
      owner.onResult(null);
    }
    catch (Throwable e) {
      throw new RuntimeException(title, e);
    }
  }
}
