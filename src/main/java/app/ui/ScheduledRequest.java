/*
 * Tracks one camera request for a session and buffer on behalf of a Dispatcher20, holding its
 * attempt count, cancellation flag and scheduled future. retry and watch attach a
 * DispatchRunnable6 listener to the dispatcher's future on its executor. scheduleRequest either
 * only logs a warning or starts a RequestTask, stores it as the dispatcher's pending task and
 * attaches a RetryCallback to its result. The public static methods let other classes read the
 * fields and reach the private methods.
 */
package app.ui;

import java.util.concurrent.ScheduledFuture;

public class ScheduledRequest {
    /**
     * Starts at 0 and is advanced by nextAttempt.
     */
    public int attempts;
    public final BufferInfo bufferInfo;
    public boolean cancelled;
    /**
     * Set through setFuture; cancel cancels it and then drops the reference.
     */
    public ScheduledFuture<?> future;
    public final CameraSession session;
    public final Dispatcher20 dispatcher;
    public final int timeout;

    public ScheduledRequest(final Dispatcher20 dispatcher, final CameraSession session, final BufferInfo bufferInfo, final int timeout) {
        this.dispatcher = dispatcher;
        this.cancelled = false;
        this.attempts = 0;
        this.future = null;
        this.session = session;
        this.bufferInfo = bufferInfo;
        this.timeout = timeout;
    }

    /**
     * Idempotent: the flag check makes repeat calls do nothing. The future is cancelled with
     * mayInterruptIfRunning false, so a run that has already started is allowed to finish.
     */
    public void cancel() {
        if (!this.cancelled) {
            this.cancelled = true;
            if (this.future != null) {
                this.future.cancel(false);
                this.future = null;
            }
        }
    }

    private void watch(final CameraSession cameraSession, final BufferInfo bufferInfo) {
        // The listener runs on dispatcher.executor once the future returned by
        // Dispatcher20.getFuture completes.
        Dispatcher20.getFuture(this.dispatcher).addListener(new DispatchRunnable6(this, cameraSession, bufferInfo, 0), this.dispatcher.executor);
    }

    public void retry() {
        // Re-watches with the session and buffer info this request was built with, not with
        // passed-in values.
        this.watch(this.session, this.bufferInfo);
    }

    private void scheduleRequest(final CameraSession session, final BufferInfo bufferInfo) {
        // No task is started when the session is already finished, or when the dispatcher's
        // pending task is for this same session and retry is disabled.
        if (session.isFinished() || (dispatcher.pending.isFor(session) && !dispatcher.isRetryEnabled())) {
            // The message records the session, whether it is finished, and the dispatcher's
            // pending task.
            final StringBuilder append = new StringBuilder(ProcessUtils.decodeText("", (short)(0xF2B7 ^ SeededRandom.nextInt()))).append(session).append(CryptoUtils.decode("", (short)(0xE8BF ^ SeedSource.nextInt()))).append(session.isFinished()).append(CacheUtils.decodeWithOffset("", (short)(0xD0D8 ^ SeedSource.nextInt()), (short)(0x8659 ^ SeedSource.nextInt()))).append(dispatcher.pending);
            // Decodes the rest of the message
            final short n = (short)(0x8E47 ^ SeedGenerator.nextInt());
            final short n2 = (short)(0x8078 ^ SeedGenerator.nextInt());
            final int[] array = new int["".length()];
            final StringCursor stringCursor = new StringCursor("");
            int i = 0;
            while (stringCursor.hasNext()) {
                final int nextCodePoint = stringCursor.nextCodePoint();
                final CharDecoder forCodePoint = CharDecoder.forCodePoint(nextCodePoint);
                array[i] = forCodePoint.fromOffset((StringCrypt.keys[i % StringCrypt.keys.length] ^ n + n + i * n2) + forCodePoint.offsetOf(nextCodePoint));
                ++i;
            }
            final String string = append.append(new String(array, 0, i)).toString();
            // Decodes the log tag
            final short n3 = (short)(0xFA92 ^ SeedSource.nextInt());
            final int[] array2 = new int["".length()];
            final StringCursor stringCursor2 = new StringCursor("");
            int j = 0;
            while (stringCursor2.hasNext()) {
                final int nextCodePoint2 = stringCursor2.nextCodePoint();
                final CharDecoder forCodePoint2 = CharDecoder.forCodePoint(nextCodePoint2);
                array2[j] = forCodePoint2.fromOffset(forCodePoint2.offsetOf(nextCodePoint2) - (n3 + n3 + j));
                ++j;
            }
            // Only a warning is logged; pending, future and attempts stay unchanged.
            TaggedLogger.warn(new String(array2, 0, j), string);
        }
        else {
            // The task is built from the dispatcher's scheduler, executor and retry delay.
            final RequestTask task = new RequestTask(Dispatcher20.getScheduler(dispatcher), dispatcher.executor, Dispatcher20.getRetryDelay(dispatcher));
            // The start call gets the timeout converted through the dispatcher's timeoutUnit and
            // the dispatcher's maximum attempt count.
            final RequestFuture start = task.start(session, bufferInfo, dispatcher.toTimeout(dispatcher.timeoutUnit), Dispatcher20.getMaxAttempts(dispatcher));
            // Recording the task as pending lets a later scheduleRequest for the same session
            // detect it through pending.isFor.
            dispatcher.pending = task;
            // The RetryCallback receives this request and the task, and runs on the dispatcher's
            // executor when the result completes.
            Futures.addCallback(start, new RetryCallback(this, task), dispatcher.executor);
        }
    }

    public static CameraSession getSession(final ScheduledRequest request) {
        return request.session;
    }

    public static void callWatch(final ScheduledRequest request, final CameraSession session, final BufferInfo bufferInfo) {
        request.watch(session, bufferInfo);
    }

    public static int getTimeout(final ScheduledRequest request) {
        return request.timeout;
    }

    public static void callScheduleRequest(final ScheduledRequest request, final CameraSession session, final BufferInfo bufferInfo) {
        request.scheduleRequest(session, bufferInfo);
    }

    public static int getAttempts(final ScheduledRequest request) {
        return request.attempts;
    }

    public static BufferInfo getBufferInfo(final ScheduledRequest request) {
        return request.bufferInfo;
    }

    public static boolean isCancelled(final ScheduledRequest request) {
        return request.cancelled;
    }

    /**
     * Returns its argument so a caller can store and use the future in one expression.
     */
    public static ScheduledFuture setFuture(final ScheduledRequest request, final ScheduledFuture future) {
        request.future = future;
        return future;
    }

    // Returns the attempt count before it is incremented
    public static int nextAttempt(final ScheduledRequest request) {
        return request.attempts++;
    }
}
