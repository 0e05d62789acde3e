package app.ui;

import android.os.Trace;

public final class TraceHelper {
    public static boolean isEnabled() {
        return Trace.isEnabled();
    }

    public static void setCounter(final String name, final int counterValue) {
        Trace.setCounter(name, counterValue);
    }

    public static void beginAsyncSection(final String methodName, final int cookie) {
        Trace.beginAsyncSection(methodName, cookie);
    }

    public static void endAsyncSection(final String methodName, final int cookie) {
        Trace.endAsyncSection(methodName, cookie);
    }
}
