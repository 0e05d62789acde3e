/*
 * Supplies a fixed timeout and treats the first attempt differently from later ones.
 */
package app.ui;

public class TimeoutPolicy implements FailurePolicy {
    public final SourceWrapper source;
    public final long timeoutMillis;

    public TimeoutPolicy(SourceWrapper source, long timeoutMillis) {
        this.source = source;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public CapturePolicy policyFor(Attempt attempt) {
        // Attempt 1 gets FIRST; attempts 2, 3 and onward all get RETRY.
        if (attempt.getAttemptNumber() == 1) {
            return CapturePolicy.FIRST;
        }
        return CapturePolicy.RETRY;
    }

    @Override
    public long getTimeoutMillis() {
        return this.timeoutMillis;
    }
}
