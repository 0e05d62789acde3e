/*
 * Handles the outcome of an asynchronous request held in ScheduledRequest. On failure it logs, and
 * while the attempt count is below the limit from getTimeout it increments the count and schedules
 * a retry on the request's executor after Scheduler.retryDelay milliseconds; past the limit it
 * passes the error to the request state. A retry re-issues the watch with the stored request and
 * callback unless the request was cancelled. A non-null success result finishes the state with
 * this callback's listener and then starts it again.
 */
package app.ui;

import java.util.concurrent.TimeUnit;

public class RetryCallback implements FutureCallback<Result4> {
    public final ScheduledRequest request;
    public final RetryListener listener;

    public RetryCallback(ScheduledRequest scheduledRequest, RetryListener retryListener) {
        this.request = scheduledRequest;
        this.listener = retryListener;
    }

    private void retry() {
        // A cancelled request drops the retry with no log and no re-issue.
        if (!ScheduledRequest.isCancelled(this.request)) {
            final StringBuilder sb = new StringBuilder(StringDecoder3.decode("", (short) (KeyProvider2.value() ^ 0x4e18), (short) (KeyProvider2.value() ^ 0x499a)));
            // The debug message ends with the current attempt count.
            sb.append(ScheduledRequest.getAttempts(this.request));
            String message = sb.toString();
            short key = (short) (SeedSource2.value() ^ 0xffff97f0);
            short offset = (short) (SeedSource2.value() ^ 0xffffb5e5);
            // Shifts each code point of the encoded tag back to its plain value
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharShifter shifter = CharShifter.of(codePoint);
                // The subtracted amount grows by one per position, so the same character shifts
                // differently depending on where it sits.
                codes[count] = shifter.fromCode(shifter.toCode(codePoint) - (key + count) + offset);
                count++;
            }
            Logger5.debug(new String(codes, 0, count), message);
            ScheduledRequest scheduledRequest = this.request;
            // The retry reuses the request and callback already stored on the ScheduledRequest
            // rather than building new ones.
            ScheduledRequest.doWatch(scheduledRequest, ScheduledRequest.getRequest(scheduledRequest), ScheduledRequest.getCallback(this.request));
        }
    }

    /**
     * Static bridge to the private retry method.
     */
    public static void runRetry(RetryCallback callback) {
        callback.retry();
    }

    @Override
    public void onFailure(final Throwable t) {
        short key = (short) (Flags.value() ^ 0xffffe74d);
        // Shifts each code point of the encoded prefix back to its plain value
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharShifter shifter = CharShifter.of(codePoint);
            codes[count] = shifter.fromCode(shifter.toCode(codePoint) - (key + count));
            count++;
        }
        String prefix = new String(codes, 0, count);
        String message = new StringBuilder(prefix).append(t).toString();
        Logger5.warnWithThrowable(SingleKeyDecoder.decode("", (short) (KeyProvider3.value() ^ 0xffff8901)), message, t);
        // The getTimeout value acts as the maximum attempt count: with attempts 2 and a limit of
        // 3, the count becomes 3 and one more retry is scheduled; the next failure finds 3 < 3
        // false and fails the request.
        if (ScheduledRequest.getAttempts(this.request) < ScheduledRequest.getTimeout(this.request)) {
            ScheduledRequest.incrementAttempts(this.request);
            ScheduledRequest scheduledRequest = this.request;
            // The future for the scheduled retry is stored on the request; control returns before
            // the fail call below.
            ScheduledRequest.setPendingFuture(scheduledRequest,
                    Scheduler.schedule(new TaskRunnable(this, 0), scheduledRequest.state.executor, Scheduler.retryDelay,
                    TimeUnit.MILLISECONDS));
            return;
        }
        // Reached only once attempts have reached the limit.
        this.request.state.fail(t);
    }

    @Override
    public void onSuccess(final Result4 result) {
        String message = new StringBuilder(StringDecoderB.decodeWithOffset("", (short) (SeedSource2.value() ^ 0xffffaf6c))).append(result).toString();
        Logger5.debug(StringDecoder2.decode("", (short) (SeedSource2.value() ^ 0xffffa70b), (short) (SeedSource2.value() ^ 0xffffb759)), message);
        // A null result is only logged; the state is left unchanged and the listener is not
        // finished.
        if (result == null) {
            return;
        }
        // Both checks must hold: the state's listener must be the one this callback was built
        // with, and no request may still be pending.
        Preconditions.check(request.state.listener == listener);
        Preconditions.check(request.state.pendingRequest == null);
        // finish runs before start, so the state restarts only after this listener's work is
        // handed over.
        request.state.finish(listener);
        request.state.start();
    }
}
