/*
 * Passes each result to an executor, which later delivers it to the callback as either a success
 * value or an error. Calling cancel before a queued task runs suppresses delivery, because deliver
 * checks the active flag on the executor's thread.
 */
package app.ui;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ExecutorCallback<T> implements Keyed<Result4<T>> {
  public final Executor executor;
  public final Callback3<? super T> callback;
  public final AtomicBoolean active = new AtomicBoolean(true);

  public ExecutorCallback(final Executor executor, final Callback3<? super T> callback) {
    this.executor = executor;
    this.callback = callback;
  }

  @Override
  public void accept(final Result4<T> res) {
    executor.execute(new DispatchTask2(this, res));
  }

  public static <T> void dispatchResult(final ExecutorCallback<T> executorCallback, final Result4<T> res) {
    executorCallback.deliver(res);
  }

  private void deliver(final Result4<T> res) {
    if (!active.get()) {
      return;
    }
    if (res.isSuccess()) {
      callback.onSuccess((T) res.getValue());
    } else {
      // A failed result must carry an error, and Checks2 checks this before onError is called.
      Checks2.checkNotNull(res.getError());
      callback.onError(res.getError());
    }
  }

  public void cancel() {
    active.set(false);
  }
}
