package app.ui;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Waits for the result of a particular {@code Future} and passes it to a
 * {@link FutureCallback2}. If the Future fails, the cause of the failure is
 * passed to the callback instead.
 */
public final class FutureCallbackTask<V> implements Runnable {
  public final Future<V> future;
  public final FutureCallback2<? super V> callback;

  public FutureCallbackTask(Future<V> future, FutureCallback2<? super V> callback) {
    this.future = future;
    this.callback = callback;
  }

  @Override public void run() {
    // Future holds either a value or an exception, it cannot be both
    Object result;
    try {
      result = FutureResults.getResult(future);
    } catch (ExecutionException e) {
      // pass on the cause of the failure if there is one
      Throwable cause = e.getCause();
      if (cause == null) {
        callback.onFailure(e);
      } else {
        callback.onFailure(cause);
      }
      return;
    } catch (RuntimeException | Error throwable2) {
      callback.onFailure(throwable2);
      return;
    }
    callback.onSuccess((V) result);
  }

  @Override public String toString() {
    StringBuilder builder = new StringBuilder().append(FutureCallbackTask.class.getSimpleName());
    // decodes the text placed between the class name and the callback
    short seed = (short) (TaskNameSeed.seed() ^ 0xffffc8cb);
    int[] codePoints = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int count = 0;
    while (reader.hasNext()) {
      int codePoint = reader.next();
      CharMapper mapper = CharMapper.of(codePoint);
      codePoints[count] = mapper.fromValue(seed + count + mapper.toValue(codePoint));
      count++;
    }
    return builder.append(new String(codePoints, 0, count)).append(callback).toString();
  }
}
