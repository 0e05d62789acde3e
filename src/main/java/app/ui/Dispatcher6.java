/*
 * Collects capture requests into a shared RequestBuilder and hands out futures while keeping at
 * most one pending Completer. capture, resetAndCapture and reset change the builder under lock,
 * then create a future through a ResolverTask tagged 0, 1 or 2. deliverResult fails any older
 * pending completer and stores the new one. If running is true it then attaches a listener to the
 * source's future. applyRunning fails the pending completer when stopping, or attaches the
 * deferred listener when starting. The static forwarders at the end give other classes access to
 * the private steps.
 */
package app.ui;

import java.util.concurrent.Executor;

public final class Dispatcher6 {

  public final ListenerSource source;
  public final Executor executor;

  /**
   * Guards requestBuilder; every read or replacement of the builder in this class holds it.
   */
  public final Object lock = new Object();
  public RequestBuilder requestBuilder = new RequestBuilder();

  public boolean running = false;
  /**
   * Set by deliverResult and cleared by attachListener; if it is still set when running turns
   * true, applyRunning attaches the deferred listener.
   */
  public boolean awaitingListener = false;

  /**
   * The single completer waiting on the source's future, or null when none is pending.
   */
  public Completer<Void> pendingCompleter;

  public Dispatcher6(ListenerSource source, Executor executor) {
    this.source = source;
    this.executor = executor;
  }

  public void postFlag(boolean running) {
    // The flag change is handed to the executor as a FlagTask instead of being applied on the
    // caller's thread.
    executor.execute(new FlagTask(0, running, this));
  }

  private void resetListeners() {
    synchronized (lock) {
      // Replacing the builder drops every request added before the reset.
      requestBuilder = new RequestBuilder();
    }
  }

  private void addRequest(CaptureRequest request) {
    synchronized (lock) {
      requestBuilder.add(request);
    }
  }

  private void attachListener() {
    // DelayedRunnable runs on this same executor once the source's future completes.
    source.getFuture().addListener(new DelayedRunnable(this, 0), executor);
    awaitingListener = false;
  }

  private void completePending() {
    if (pendingCompleter != null) {
      // Succeeds the pending completer with null and clears it; does nothing when none is pending.
      pendingCompleter.set(null);
      pendingCompleter = null;
    }
  }

  private void deliverResult(Completer<Void> completer) {
    // Set before the running check, so a result that arrives while stopped is remembered for
    // applyRunning.
    awaitingListener = true;
    short key = (short) (MaskSource.mask() ^ 0xffffb2fb);
    int[] codes = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int i = 0;
    while (reader.hasMore()) {
      int code = reader.nextCode();
      GlyphMapper mapper = GlyphMapper.forCode(code);
      codes[i] = mapper.fromOffset(mapper.toOffset(code) - (key + i));
      i++;
    }
    String message = new String(codes, 0, i);
    // Fails the earlier completer, if any, before the new one replaces it, so the older waiter is
    // settled rather than overwritten.
    completeWithException(new AlertMessage(message));
    pendingCompleter = completer;
    if (running) {
      attachListener();
    }
  }

  private Object submit(Completer<Void> completer) {
    // Queues a DispatchRunnable13 of kind 1 for the completer; the returned text comes from the
    // loop below.
    executor.execute(new DispatchRunnable13(this, completer, 1));
    short key = (short) (MaskSource.mask() ^ 0xffffd314);
    short step = (short) (MaskSource.mask() ^ 0xffffe089);
    int[] codes = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int i = 0;
    while (reader.hasMore()) {
      int code = reader.nextCode();
      GlyphMapper mapper = GlyphMapper.forCode(code);
      codes[i] = mapper.fromOffset(mapper.toOffset(code) - (i * step ^ key));
      i++;
    }
    return new String(codes, 0, i);
  }

  private Object dispatchInternal(Completer<Void> completer) {
    // Same pattern as submit, with kind 2.
    executor.execute(new DispatchRunnable13(this, completer, 2));
    return RunCodec.decode("", (short) (MaskProvider.mask() ^ 0x1a3d));
  }

  private Object enqueue(Completer<Void> completer) {
    // Same pattern as submit, with kind 0.
    executor.execute(new DispatchRunnable13(this, completer, 0));
    return TableCodec.decode("", (short) (MaskHolder.mask() ^ 0xfffff9ca));
  }

  private void completeWithException(Exception e) {
    // Does nothing without a pending completer; a null exception is replaced by a plain Exception
    // before the completer is failed.
    if (pendingCompleter != null) {
      if (e == null) {
        short key = (short) (MaskProvider.mask() ^ 0x4f15);
        short step = (short) (MaskProvider.mask() ^ 0x267);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasMore()) {
          int code = reader.nextCode();
          GlyphMapper mapper = GlyphMapper.forCode(code);
          codes[i] = mapper.fromOffset((i * step ^ key) + mapper.toOffset(code));
          i++;
        }
        String message = new String(codes, 0, i);
        e = new Exception(message);
      }
      pendingCompleter.setException(e);
      pendingCompleter = null;
    }
  }

  private void handleResult(Completer<Void> completer) {
    deliverResult(completer);
  }

  private void deliverPending(Completer<Void> completer) {
    deliverResult(completer);
  }

  private void acceptResult(Completer<Void> completer) {
    deliverResult(completer);
  }

  private void applyRunning(boolean newValue) {
    // Repeating the current value changes nothing, so a stop fails the pending completer only once
    // per transition.
    if (running == newValue) {
      return;
    }
    running = newValue;
    if (!running) {
      // Stopping fails whatever completer is waiting with an AlertMessage.
      completeWithException(new AlertMessage(LiteralCodec.decode("",
          (short) (MaskSource.mask() ^ 0xffffe44b), (short) (MaskSource.mask() ^ 0xffffdbca))));
    } else if (awaitingListener) {
      attachListener();
    }
  }

  private void setRunning(boolean isRunning) {
    applyRunning(isRunning);
  }

  public CaptureRequestSettings getSettings() {
    synchronized (lock) {
      return requestBuilder.build();
    }
  }

  public void copyStateTo(RequestBuilder builder) {
    synchronized (lock) {
      builder.apply(requestBuilder.getStatus(), MetadataValue.DEFAULT);
    }
  }

  public CaptureRequest getRequest() {
    synchronized (lock) {
      // Builds a new CaptureRequest from the current settings while holding the lock, so a
      // concurrent reset cannot swap the builder partway through.
      CaptureRequest request = CaptureRequestBuilder.from(requestBuilder.build()).build();
      return request;
    }
  }

  public ListenableFuture<Void> capture(CaptureRequest request) {
    addRequest(request);
    // Wrapped so that cancelling the returned future does not cancel the one made by
    // Completers.create.
    return Futures.nonCancellationPropagating(Completers.create(new ResolverTask(this, 0)));
  }

  public ListenableFuture<Void> resetAndCapture(CaptureRequest request) {
    resetListeners();
    addRequest(request);
    return Futures.nonCancellationPropagating(Completers.create(new ResolverTask(this, 1)));
  }

  public ListenableFuture<Void> reset() {
    resetListeners();
    return Futures.nonCancellationPropagating(Completers.create(new ResolverTask(this, 2)));
  }

  public static Dispatcher6 of(ImageSettings settings) {
    // unwrap must yield a ListenerSource; the check rejects any other control before the cast
    // below.
    CameraControl control = ((CameraControl) settings).unwrap();
    Checks2.checkArgument(control instanceof ListenerSource, GlyphCodec.decode("",
        (short) (MaskRegistry.mask() ^ 0x3808), (short) (MaskRegistry.mask() ^ 0x503e)));
    return ((ListenerSource) control).getDispatcher();
  }

  public static void completePending(Dispatcher6 dispatcher) {
    dispatcher.completePending();
  }

  public static void dispatchResult(Dispatcher6 dispatcher, Completer<Void> completer) {
    dispatcher.handleResult(completer);
  }

  public static void deliver(Dispatcher6 dispatcher, Completer<Void> completer) {
    dispatcher.deliverPending(completer);
  }

  public static void forwardResult(Dispatcher6 dispatcher, Completer<Void> completer) {
    dispatcher.acceptResult(completer);
  }

  public static void setRunning(Dispatcher6 dispatcher, boolean isRunning) {
    dispatcher.setRunning(isRunning);
  }

  public static Object invokeEnqueue(Dispatcher6 dispatcher, Completer<Void> completer) {
    return dispatcher.enqueue(completer);
  }

  public static Object dispatch(Dispatcher6 dispatcher, Completer<Void> completer) {
    return dispatcher.dispatchInternal(completer);
  }

  public static Object invokeSubmit(Dispatcher6 dispatcher, Completer<Void> completer) {
    return dispatcher.submit(completer);
  }
}
