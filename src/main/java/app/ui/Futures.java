/*
 * Static helpers for composing ListenableFuture instances: wrapping, chaining, transforming
 * results into a ResolvableFuture, attaching callbacks and applying timeouts. transform,
 * addCallbackChecked and describeFuture all route through transformInternal, which attaches a
 * SetterCallback to the input and can link the output's cancellation back to the input. The
 * timeout helpers first feed the delegate into the output, then, only while the delegate is still
 * running, schedule a task that completes the output early and register a FutureRunner holding
 * that task on the delegate. Several helpers return a description string built around the future's
 * toString.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class Futures {

  /**
   * One shared instance; callers cast it unchecked to the element type they need, as
   * addCallbackChecked and describeFuture do.
   */
  public static final Function<?, ?> IDENTITY_FUNCTION = new IdentityFunction();

  /**
   * Does not block; it only forwards to describeFuture, which wires future into output and returns
   * a description.
   */
  public static Object awaitResult(ListenableFuture future, ResolvableFuture output) {
    return describeFuture(future, output);
  }

  public static <V> ListenableFuture<Void> asVoid(ListenableFuture<V> input) {
    return Completers.create(new CompletionAction(input, 0));
  }

  public static <V> ListenableFuture<List<V>> allAsList(
      Collection<? extends ListenableFuture<? extends V>> list) {
    // The collection is copied into a new ArrayList, so later changes to the caller's collection
    // do not reach the combined future; the false flag is the only difference from
    // allAsListStrict.
    return new DispatchTarget2<>(new ArrayList<>(list), false, Executors.newDirectScheduledExecutor());
  }

  public static <V> ListenableFuture<List<V>> allAsListStrict(
      Collection<? extends ListenableFuture<? extends V>> list) {
    // Same as allAsList except the flag passed is true.
    return new DispatchTarget2<>(new ArrayList<>(list), true, Executors.newDirectScheduledExecutor());
  }

  public static <V> ListenableFuture<V> nonCancellationPropagating(ListenableFuture<V> future) {
    Checks2.checkNotNull(future);
    // An already-done future is returned itself rather than wrapped.
    if (future.isDone()) {
      return future;
    }
    return Completers.create(new CompletionAction(future, 1));
  }

  public static <V> void addCallbackUnchecked(
      ListenableFuture<V> future,
      FutureCallback2<? super V> callback,
      Executor executor) {
    // Only the callback is checked here; future and executor are used as given.
    Checks2.checkNotNull(callback);
    Runnable callbackListener = new FutureCallbackTask<V>(future, callback);
    future.addListener(callbackListener, executor);
  }

  public static <I, O> void transform(
      ListenableFuture<I> input,
      Function<? super I, ? extends O> function,
      ResolvableFuture<O> output,
      Executor executor) {
    // Public transform always asks transformInternal to link cancellation of output back to input.
    transformInternal(/*shouldCancelOutput=*/ true, input, function, output, executor);
  }

  public static<I, O> ListenableFuture<O> transformWith(
      ListenableFuture<I> input,
      Function<? super I, ? extends O> function,
      Executor executor) {
    // The function is checked eagerly, so a null fails at call time instead of when input
    // completes.
    Checks2.checkNotNull(function);
    AsyncFunction<I, O> wrapperFunction = new FunctionWrapper9<I, O>(function);

    return chain(input, wrapperFunction, executor);
  }

  public static <I, O> ListenableFuture<O> chain(
      ListenableFuture<I> input,
      AsyncFunction<? super I, ? extends O> function,
      Executor executor) {
    // The ChainingFuture is both the returned result and the listener registered on input, so it
    // runs on executor once input completes.
    ChainingFuture<I,O> output = new ChainingFuture(function, input);
    input.addListener(output,executor);
    return output;
  }

  public static <V> ListenableFuture<V> withFallbackOnTimeout(long time, ScheduledExecutorService timeoutExecutor, V timeoutValue, boolean mayInterruptIfRunning, ListenableFuture<V> delegate) {
    return Completers.create(new FallbackTimeoutTask(time, timeoutExecutor, timeoutValue, mayInterruptIfRunning, delegate));
  }

  @SuppressWarnings("unchecked")
  public static <V> void addCallbackChecked(ListenableFuture<V> future, ResolvableFuture<V> sink) {
    transform(future, (Function<V, V>) IDENTITY_FUNCTION, sink, Executors.newDirectScheduledExecutor());
  }

  public static void setNull(ResolvableFuture future) {
    future.set(null);
  }

  public static Boolean setTimeoutFailure(ResolvableFuture timeoutOutput, ListenableFuture delegate, long timeoutMillis) {
    String prefix = StringCrypt.decodeWithOffset("", (short) (SeedSource.nextSeed() ^ 0xffffb9f7));
    StringBuilder builder = new StringBuilder(prefix).append(delegate)
        .append(ReflectionUtils2.decodeString("",
            (short) (SeedSource.nextSeed() ^ 0xfffff479))).append(timeoutMillis);
    // Decodes the obfuscated message suffix.
    short seed = (short) (SeedGenerator.nextSeed() ^ 0xffffe3c9);
    int[] codes = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int i = 0;
    while (reader.hasNext()) {
      int c = reader.next();
      CharMapper mapper = CharMapper.of(c);
      codes[i] = mapper.fromIndex(seed + seed + i + mapper.toIndex(c));
      i++;
    }
    String message = builder.append(new String(codes, 0, i)).toString();
    // The TimeoutException message joins fixed text, the delegate's toString and the timeout in
    // milliseconds; the return value is whatever setException reports.
    return timeoutOutput.setException(new TimeoutException(message));
  }

  public static <I, O> void transformInternal(
      boolean shouldCancelOutput,
      ListenableFuture<I> input,
      Function<? super I, ? extends O> function,
      ResolvableFuture<O> outputFuture,
      Executor executor) {
    // All four arguments are checked before any listener is attached, so a null argument leaves
    // nothing half-registered.
    Checks2.checkNotNull(input);
    Checks2.checkNotNull(function);
    Checks2.checkNotNull(outputFuture);
    Checks2.checkNotNull(executor);
    addCallbackUnchecked(input, new SetterCallback(outputFuture, function), executor);
    // With false, as describeFuture passes, cancelling the output leaves the input running.
    if (shouldCancelOutput) {
      outputFuture.addCancelListener(
          new CancelOnDoneTask(input), Executors.newDirectScheduledExecutor());
    }
  }

  public static <V> ListenableFuture<V> immediateFuture(V value) {
    // Null values get the shared NullFutures result instead of a new ValueFuture.
    if (value == null) {
      return NullFutures.get();
    }
    return new ValueFuture<>(value);
  }

  public static <V> ListenableFuture<V> immediateFailedFuture(Throwable thrown) {
    return new FutureBase<>(thrown);
  }

  public static <V> ListenableFuture<V> withTimeoutFuture(long time, ScheduledExecutorService timeoutExecutor, ListenableFuture<V> delegate) {
    return Completers.create(new TimeoutTask(delegate, timeoutExecutor, time));
  }

  /**
   * Retries get() after each interrupt and restores the thread's interrupt flag before returning
   * or throwing; for example, two interrupts followed by a value return the value with the flag
   * set once.
   */
  public static <V> V getUninterruptibly(Future<V> resolver) throws ExecutionException {
    boolean interrupted = false;
    while (true) {
      V result;
      try {
        result = resolver.get();
      }
      catch (InterruptedException e) {
        interrupted = true;
        continue;
      }
      catch (Throwable e) {
        if (interrupted) {
          Thread.currentThread().interrupt();
        }
        // Rethrows the original throwable unchanged, ExecutionException included, after restoring
        // any interrupt.
        throw e;
      }
      if (interrupted) {
        Thread.currentThread().interrupt();
      }
      return result;
    }
  }

  public static <V> ScheduledFuture<V> failedScheduledFuture(final Throwable thrown) {
    return new FailedScheduledFuture<>(thrown);
  }

  public static void cancelNow(ScheduledFuture future) {
    // cancelNow and cancelScheduled both cancel with mayInterruptIfRunning true;
    // cancelFutureQuietly and cancelFuture only forward to them.
    future.cancel(true);
  }

  /**
   * Argument order differs from the other withFallbackOnTimeout overload: input first, time and
   * output last.
   */
  public static Object withFallbackOnTimeout(ListenableFuture input, ScheduledExecutorService scheduledExecutor, Object replacement, boolean cancelOriginalOnTimeout, long time, ResolvableFuture output) {
    return withTimeoutFallbackDescribed(input, scheduledExecutor, replacement, cancelOriginalOnTimeout, time, output);
  }

  public static Object attachCompletionListener(ListenableFuture future, ResolvableFuture completer) {
    return addCompletionListener(future, completer);
  }

  public static Object addCompletionListener(ListenableFuture future, final ResolvableFuture completer) {
    future.addListener(new DelayedRunnable(completer, 4), Executors.newDirectScheduledExecutor());
    return new StringBuilder(DecryptHelper.decryptString("",
        (short) (SlotStore.nextSeed() ^ 0x2cbd))).append(future)
        .append(StringCrypt.decodeLegacy("", (short) (SeededRandom.nextSeed() ^ 0xffff8d69))).toString();
  }

  public static void cancelScheduled(ScheduledFuture scheduledFuture) {
    scheduledFuture.cancel(true);
  }

  public static void cancelFutureQuietly(final ScheduledFuture scheduledFuture) {
    cancelNow(scheduledFuture);
  }

  public static void cancelFuture(ScheduledFuture scheduledFuture) {
    cancelScheduled(scheduledFuture);
  }

  public static Object withTimeoutFallbackDescribed(
      final ListenableFuture delegate,
      ScheduledExecutorService scheduledExecutor,
      final Object fallbackValue,
      boolean overrideDelegate,
      long time,
      final ResolvableFuture errorFuture) {
    // The delegate is wired into errorFuture first, so a delegate that finishes before the timer
    // completes errorFuture through the normal path.
    addCallbackChecked(delegate, errorFuture);
    // No timer is scheduled for a delegate that is already done.
    if (!delegate.isDone()) {
      ScheduledFuture scheduledFuture = scheduledExecutor.schedule(() -> {
        // On expiry errorFuture gets fallbackValue, and the delegate is cancelled only when
        // overrideDelegate is true.
        completeAndCancel(errorFuture, fallbackValue, overrideDelegate, delegate);
      }, time, TimeUnit.MILLISECONDS);
      // Mode 0 here and mode 1 in withTimeout are the only difference between the two listener
      // registrations.
      delegate.addListener(new FutureRunner(scheduledFuture, 0), Executors.newDirectScheduledExecutor());
    }
    // Decodes the obfuscated description prefix.
    short seed = (short) (SeedSource.nextSeed() ^ 0xffff98d0);
    short step = (short) (SeedSource.nextSeed() ^ 0xffffb955);
    int[] codes = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int i = 0;
    while (reader.hasNext()) {
      int c = reader.next();
      CharMapper mapper = CharMapper.of(c);
      codes[i] = mapper.fromIndex(mapper.toIndex(c)
          - (StringCrypt.keyTable[i % StringCrypt.keyTable.length] ^ i * step + seed));
      i++;
    }
    String prefix = new String(codes, 0, i);
    // Returns a description: fixed text, then the delegate's toString, then more fixed text.
    return new StringBuilder(prefix).append(delegate)
        .append(MessageDecoder.decode("", (short) (SeedCounter.nextSeed() ^ 0xffffc69f))).toString();
  }

  public static void completeAndCancel(ResolvableFuture errorFuture, Object fallbackValue, boolean overrideDelegate, ListenableFuture delegate) {
    // The fallback is set before the delegate is cancelled, so it is in place before any listener
    // reacts to the cancellation.
    errorFuture.set(fallbackValue);
    if (overrideDelegate) {
      delegate.cancel(true);
    }
  }

  public static Object applyTimeout(ListenableFuture delegate, ScheduledExecutorService scheduledExecutor, long delay,
                                    ResolvableFuture deferred) {
    return withTimeout(delegate, scheduledExecutor, delay, deferred);
  }

  public static Object withTimeout(ListenableFuture delegate,
                                    ScheduledExecutorService scheduledExecutor,
                                    long delay,
                                    ResolvableFuture deferred) {
    addCallbackChecked(delegate, deferred);
    if (!delegate.isDone()) {
      // The same delay serves as the schedule delay in milliseconds and as the number reported in
      // the failure message.
      ScheduledFuture failureTimer = scheduledExecutor.schedule(() -> setTimeoutFailure(deferred, delegate, delay), delay,
          TimeUnit.MILLISECONDS);
      delegate.addListener(new FutureRunner(failureTimer, 1), Executors.newDirectScheduledExecutor());
    }
    return new StringBuilder(StringCodec.decode("", (short) (SeedGenerator.nextSeed() ^ 0xffff8c5f),
        (short) (SeedGenerator.nextSeed() ^ 0xffff871c))).append(delegate)
        .append(CacheUtils.decodeString("", (short) (SeedSource3.nextSeed() ^ 0x7b3))).toString();
  }

  public static Object describeFuture(ListenableFuture future, ResolvableFuture output) {
    // Passes false, so cancelling output does not cancel future.
    transformInternal(false, future, IDENTITY_FUNCTION, output, Executors.newDirectScheduledExecutor());
    StringBuilder builder = new StringBuilder(TextDecoder.decode("",
        (short) (SeedSource.nextSeed() ^ 0xffffc3c4), (short) (SeedSource.nextSeed() ^ 0xffffc46e)))
        .append(future);
    // Decodes the obfuscated description suffix.
    short seed = (short) (SlotStore.nextSeed() ^ 0x1d04);
    short offset = (short) (SlotStore.nextSeed() ^ 0x3d5a);
    int[] codes = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int i = 0;
    while (reader.hasNext()) {
      int c = reader.next();
      CharMapper mapper = CharMapper.of(c);
      codes[i] = mapper.fromIndex(mapper.toIndex(c) - (seed + i) - offset);
      i++;
    }
    return builder.append(new String(codes, 0, i)).toString();
  }

  public static <V> V awaitDone(Future<V> future) throws ExecutionException {
    boolean done = future.isDone();
    // Decodes the obfuscated state-check message.
    short seed = (short) (SlotStore.nextSeed() ^ 0x2c08);
    short step = (short) (SlotStore.nextSeed() ^ 0x4128);
    int[] codes = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int i = 0;
    while (reader.hasNext()) {
      int c = reader.next();
      CharMapper mapper = CharMapper.of(c);
      int index = mapper.toIndex(c);
      codes[i] = mapper.fromIndex((StringCrypt.keyTable[i % StringCrypt.keyTable.length] ^ seed + seed + i * step) + index);
      i++;
    }
    String message = new String(codes, 0, i);
    // Fails through checkState unless the future was already done when the method began, so the
    // following get does not wait for a result.
    Checks2.checkState(done, new StringBuilder(message).append(future).toString());
    return Futures.getUninterruptibly(future);
  }

  public static void setNullValue(ResolvableFuture completedFuture) {
    // Forwards to setNull, completing the future with null.
    setNull(completedFuture);
  }
}
