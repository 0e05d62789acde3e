/*
 * Exposes VMDebug's debugger-connected flag. enforce stops at once if ProcessUtils.check is true;
 * otherwise it calls ReflectionUtils2.check when any of three further checks hold, and
 * CacheUtils.check when none do.
 */
package app.ui;

import dalvik.system.VMDebug;

public class DebugGuard3 {
    public static boolean isDebuggerAttached() {
        return VMDebug.isDebuggerConnected();
    }

    public static void enforce() throws Throwable {
        if (ProcessUtils.check()) {
            return;
        }
        boolean tamper = ZipEntryVerifier.check() || CryptoUtils.check() || CryptoUtil.isSupported();
        if (tamper) {
            ReflectionUtils2.check();
        } else {
            CacheUtils.check();
        }
    }
}
