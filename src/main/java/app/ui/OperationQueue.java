/*
 * Runs capture requests one at a time. Requests wait in the pending deque; drainQueue starts the
 * head as currentRequest only when none is running, the queue is not paused and the controller
 * reports a nonzero ready count. The controller prepares an item batch and an image request for
 * it. The image request goes to the controller, and the batch goes to the client. clearCurrent
 * empties the slot and drains again. setController must be called before any drain gets past the
 * paused check, since drainQueue dereferences controller.
 */
package app.ui;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

public class OperationQueue implements EventListener2, FieldAcceptor {
    public static final String TAG = "";

    public final BatchController client;
    /**
     * Requests that have started and not yet been removed; unlike currentRequest, this can hold
     * more than one.
     */
    public final List<QueuedRequest> activeRequests;
    public final Deque<CaptureController> pending = new ArrayDeque<>();
    public CaptureController2 controller;
    public QueuedRequest currentRequest;
    public boolean paused = false;

    public OperationQueue(BatchController client) {
        ThreadChecker.check();
        this.client = client;
        activeRequests = new ArrayList<>();
    }

    private void removeRequest(QueuedRequest request) {
        activeRequests.remove(request);
    }

    private void attachRequest(QueuedRequest request) {
        // Enforces the single-running-request rule; drainQueue has already returned early if one
        // is running.
        Checks2.require(!hasCurrent());
        currentRequest = request;
        request.getFuture().addListener(new DeferredRunnable(this, 0), ExecutorKeys.executor());
        activeRequests.add(request);
        // Registered after the list add so removal on completion has an entry to remove.
        request.getCompletion().addListener(new DispatchRunnable(this, request, 4), ExecutorKeys.executor());
    }

    private ListenableFuture<Void> submit(ItemBatch batch) {
        ThreadChecker.check();
        // Starts the client before the batch is submitted to it.
        client.ensureStarted();
        ListenableFuture future = client.submitBatch(batch.getItems());
        // The response callback runs on the main executor with the batch it belongs to.
        Futures.addCallback(future, new ResponseCallback(this, batch), ExecutorKeys.mainExecutor());
        return future;
    }

    public static void accessClearCurrent(OperationQueue queue) {
        queue.clearCurrent();
    }

    public static void accessRemoveRequest(OperationQueue queue, QueuedRequest request) {
        queue.removeRequest(request);
    }

    private void clearCurrent() {
        // Frees the single slot so the following drain can start the next pending request.
        currentRequest = null;
        drainQueue();
    }

    public void pause() {
        ThreadChecker.check();
        paused = true;
        QueuedRequest current = currentRequest;
        if (current == null) return;
        // Pauses only the running request; pending ones stay queued until resume.
        current.pauseRequest();
    }

    public void resume() {
        ThreadChecker.check();
        paused = false;
        drainQueue();
    }

    public boolean hasCurrent() {
        return currentRequest != null;
    }

    public void drainQueue() {
        ThreadChecker.check();
        if (hasCurrent()) {
            return;
        }
        if (paused) {
            return;
        }
        // A zero ready count leaves the head in pending for a later drain.
        int readyCount = controller.readyCount();
        if (readyCount == 0) {
            return;
        }
        CaptureController first = pending.poll();
        if (first == null) {
            return;
        }
        // The slot is claimed before prepare and submit run, so nested drains return early.
        QueuedRequest request = new QueuedRequest(first, this);
        attachRequest(request);
        Pair7 pair7 = controller.prepare(first, request, request.getFuture());
        Object first1 = pair7.first;
        // prepare must return both parts; a null part throws NullPointerException before anything
        // is submitted.
        Objects.requireNonNull(first1);
        ItemBatch itemBatch = (ItemBatch) first1;
        Object second = pair7.second;
        Objects.requireNonNull(second);
        ImageRequest imageRequest = (ImageRequest) second;
        // The image request reaches the controller before the batch is handed to the client.
        controller.submitRequest(imageRequest);
        ListenableFuture<Void> submitFuture = submit(itemBatch);
        request.attachFuture(submitFuture);
    }

    public List<QueuedRequest> getActiveRequests() {
        // Returns the live list, so callers see later additions and removals.
        return activeRequests;
    }

    public void cancelAll() {
        ThreadChecker.check();
        // Pending requests fail and active ones are cancelled with this one error, code 3.
        CodedException2 error = new CodedException2(3, "", null);
        for (CaptureController request : pending) {
            request.fail(error);
        }
        pending.clear();
        List<QueuedRequest> active = activeRequests;
        // Iterates a copy so the loop is unaffected if cancelling changes activeRequests.
        ArrayList<QueuedRequest> copy = new ArrayList<>(active);
        int size = copy.size();

        int i = 0;
        while (i < size) {
            Object o = copy.get(i);
            QueuedRequest request = (QueuedRequest) o;
            request.cancel(error);
            i++;
        }

    }

    public CaptureController2 getController() {
        return controller;
    }

    public void enqueue(CaptureController request) {
        ThreadChecker.check();
        pending.offer(request);
        drainQueue();
    }

    @Override
    public void onImageAvailable(ImageProxy image) {
        Executor executor = ExecutorKeys.mainExecutor();
        DeferredRunnable runnable = new DeferredRunnable(this, 1);
        // Ignores the image and posts follow-up work to the main executor.
        executor.execute(runnable);
    }

    @Override
    public void enqueueFirst(CaptureController request) {
        ThreadChecker.check();
        TaggedLogger.warn("", "");
        // Puts the request at the head so it starts before earlier pending requests.
        pending.addFirst(request);
        drainQueue();
    }

    public QueuedRequest getCurrentRequest() {
        return currentRequest;
    }

    public void setController(CaptureController2 controller) {
        ThreadChecker.check();
        this.controller = controller;
        // Lets the controller refer back to this queue.
        controller.attachQueue(this);
    }

}
