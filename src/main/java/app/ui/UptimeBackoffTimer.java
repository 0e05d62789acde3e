/*
 * Returns a backoff delay measured in uptime since the first elapsed call, which starts the clock
 * and returns 0, or -1 once the timeout has passed.
 */
package app.ui;

import android.os.SystemClock;

public class UptimeBackoffTimer extends TimedSource {
    public long startTime;
    public final long timeout;

    public UptimeBackoffTimer(long timeout) {
        this.timeout = timeout;
    }

    @Override // app.ui.TimedSource
    public long elapsed() {
        if (this.startTime == 0) {
            this.startTime = SystemClock.uptimeMillis();
            return 0L;
        }
        long elapsed = SystemClock.uptimeMillis() - this.startTime;
        // E.g. timeout 10000: elapsed 300 gives 1000, 6000 gives min(6000, 4000) = 4000, and 10001
        // gives -1.
        return elapsed > this.timeout ? -1L : Math.min(Math.max(elapsed, 1000L), this.timeout - elapsed);
    }
}
