/*
 * Static pass-throughs to android.os.Trace for counters, async sections and the enabled check. A
 * beginAsync and endAsync pair must use the same name and cookie.
 */
package app.ui;

import android.os.Trace;

public class TraceSupport {
    public static void setCounter(String counterName, long counterValue) {
        Trace.setCounter(counterName, counterValue);
    }

    public static void beginAsync(String sectionName, int cookie) {
        Trace.beginAsyncSection(sectionName, cookie);
    }

    public static void endAsync(String sectionName, int cookie) {
        Trace.endAsyncSection(sectionName, cookie);
    }

    public static boolean isEnabled() {
        return Trace.isEnabled();
    }
}
