/*
 * Tracks whether a service is running or stopped and hands out BufferChannel futures while it
 * runs. Listener registration and stop requests are queued onto the context's executor, and
 * addWaiter links each caller's completer to a future created by the context. setRunning changes
 * the state, cancels every tracked future on a stop, and tells each registered listener about the
 * new state on that listener's own executor. The listeners map, the state and the futures list are
 * shared mutable fields, and this class takes no locks around them.
 */
package app.ui;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/** Basic {@link Service2} implementation. */
public class ServiceImpl implements Service2 {

  public final ServiceContext context;
  /**
   * Insertion-ordered, so listeners are notified in the order they were registered; registering
   * the same listener twice keeps its one entry but stores the latest executor.
   */
  public final Map<Callback3<? super State>, Executor> listeners = new LinkedHashMap<>();
  public State state = State.STOPPED;
  /**
   * Futures handed out while running; each one is removed when it completes, and a stop cancels
   * and clears whatever is left.
   */
  public final List<ListenableFuture<BufferChannel>> futures = new ArrayList<>();

  /** Create a service. */
  public ServiceImpl(ServiceContext context) {
    this.context = context;
  }

  @Override
  public void addListener(Callback3<? super State> listener) {
    // Unregisters the listener on the service executor.
    context.executor.execute(() -> removeListener(listener));
  }

  @Override
  public void addListener(Executor executor, Callback3<? super State> listener) {
    // Registration is queued on the service executor instead of being done on the caller's thread.
    context.executor.execute(() -> addListener(listener, executor));
  }

  private void addListener(Callback3<? super State> listener, Executor executor) {
    listeners.put(Checks.checkNotNull(listener), Checks.checkNotNull(executor));
    // Tell the new listener the current state on its own executor.
    State currentState = state;
    // The state was read at registration, so the listener receives that value even if the state
    // changes before its executor runs this task.
    executor.execute(() -> listener.onStateChange(currentState));
  }

  private void removeListener(Callback3<? super State> listener) {
    listeners.remove(Checks.checkNotNull(listener));
  }

  @Override
  public ListenableFuture<State> startAsync() {
    return FutureAdapter.submit((completer) -> {
      // The returned future completes with the state as it is read on the service executor.
      context.executor.execute(() -> completer.set(state));
      return SingleKeyDecoder.decode("", (short) (StateKey.get() ^ 0xffffff51));
    });
  }

  @Override
  public ListenableFuture<BufferChannel> stopAsync() {
    return FutureAdapter.submit((completer) -> {
      // The outcome is decided by addWaiter, based on the state when the service executor runs the
      // task.
      context.executor.execute(() -> addWaiter(completer));
      short key = (short) (TagKey.get() ^ 0xffffc5fd);
      short offset = (short) (TagKey.get() ^ 0xffffe10d);
      int[] codePoints = new int["".length()];
      CodePointReader reader = new CodePointReader("");
      int count = 0;
      while (reader.hasMore()) {
        int codePoint = reader.nextCodePoint();
        CharCodec codec = CharCodec.forCodePoint(codePoint);
        codePoints[count] = codec.fromOffset(key + count + codec.toOffset(codePoint) - offset);
        count++;
      }
      return new String(codePoints, 0, count);
    });
  }

  /**
   * Sets the service to a running state.
   *
   * @param running Whether the service is in a running state.
   */
  public void setRunning(boolean running) {
    State newState = running ? State.RUNNING : State.STOPPED;
    // Setting the same state again changes nothing and sends no notifications.
    if (state != newState) {
      state = newState;
      if (state == State.STOPPED) {
        // Cancelling with interruption makes each linked completer fail, and the list is cleared
        // so those futures cannot be cancelled a second time.
        for (ListenableFuture<BufferChannel> future : futures) {
          future.cancel(true);
        }
        futures.clear();
      }
      for (Map.Entry<Callback3<? super State>, Executor> entry : listeners.entrySet()) {
        try {
          entry.getValue().execute(() -> entry.getKey().onStateChange(newState));
        } catch (RejectedExecutionException e) {
          TaggedLogger.errorWithThrowable(context.logTag,
              DualKeyDecoder.decode("",
                  (short) (ListenerKey.get() ^ 0x3c95), (short) (ListenerKey.get() ^ 0xf10)), e);
        }
      }
    }
  }

  private void removeFuture(ListenableFuture<BufferChannel> future) {
    futures.remove(future);
  }

  /**
   * Cancels the given future, or closes its result if it has already completed.
   */
  private void checkFuture(ListenableFuture<BufferChannel> future) {
    // A false result means the future has already finished, so the only remaining work is to
    // release what it produced.
    if (!future.cancel(true)) {
      Checks.checkState(future.isDone());
      try {
        // Closing the channel keeps it from leaking once the caller's completer has finished. Get
        // throws if the future was cancelled or failed, and that case is logged as a warning.
        future.get().close();
      } catch (ExecutionException | InterruptedException | CancellationException e) {
        short key = (short) (MessageKey.get() ^ 0x2370);
        short offset = (short) (MessageKey.get() ^ 0x755f);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasMore()) {
          int codePoint = reader.nextCodePoint();
          CharCodec codec = CharCodec.forCodePoint(codePoint);
          codePoints[count] = codec.fromOffset(codec.toOffset(codePoint) - (key + count) + offset);
          count++;
        }
        String message = new String(codePoints, 0, count);
        TaggedLogger.warn(context.logTag, message + e);
      }
    }
  }

  /**
   * Adds a waiter to the service.
   */
  private void addWaiter(ResolvableFuture<BufferChannel> completer) {
    if (state == State.RUNNING) {
      ListenableFuture<BufferChannel> future = context.createFuture();
      // The result or failure of the context's future is forwarded to the caller's completer.
      FutureCallbacks.addCallbackChecked(future, completer);
      // When the completer finishes, checkFuture cancels the underlying future or closes its
      // channel. This includes the case where the caller cancels it. The check runs on whichever
      // thread finishes the completer.
      completer.addListener(() -> checkFuture(future), ExecutorUtils.directExecutor());
      futures.add(future);
      // Removal happens on the service executor once the future completes, whatever its outcome.
      future.addListener(() -> removeFuture(future), context.executor);
    } else if (state == State.STOPPED) {
      short key = (short) (MessageKey.get() ^ 0x60e);
      int[] codePoints = new int["".length()];
      CodePointReader reader = new CodePointReader("");
      int count = 0;
      while (reader.hasMore()) {
        int codePoint = reader.nextCodePoint();
        CharCodec codec = CharCodec.forCodePoint(codePoint);
        codePoints[count] = codec.fromOffset(codec.toOffset(codePoint) - (key + count));
        count++;
      }
      String message = new String(codePoints, 0, count);
      completer.setException(new IllegalStateException(message));
    } else {
      short key = (short) (StateKey.get() ^ 0xffffa8b8);
      int[] codePoints = new int["".length()];
      CodePointReader reader = new CodePointReader("");
      int count = 0;
      while (reader.hasMore()) {
        int codePoint = reader.nextCodePoint();
        CharCodec codec = CharCodec.forCodePoint(codePoint);
        codePoints[count] = codec.fromOffset((key ^ count) + codec.toOffset(codePoint));
        count++;
      }
      String message = new String(codePoints, 0, count);
      // Any state other than running or stopped fails the request, and that state is appended to
      // the message.
      completer.setException(new IllegalStateException(message + state));
    }
  }

}
