/*
 * Runnable bound to a StartupActivity that, when run through its dispatcher, calls
 * handleEnrollStop if constructed with which equal to 0 and handleRetry for any other value. The
 * dispatcher picks its branch from the method id modulo a value derived from
 * SlotStore.currentSlot(), and invoke lets callers pass any id.
 */
package app.ui;

import com.weltatro.bus.activities.StartupActivity;

public final class StartupRunnable implements Runnable {
    public final int generatedMethodId;
    public final StartupActivity shadowReferenceLocation;

    public StartupRunnable(StartupActivity startupActivity, int which) {
        this.generatedMethodId = which;
        this.shadowReferenceLocation = startupActivity;
    }

    private Object obfuscated(int _methodId, Object... args) {
        switch (_methodId % (0x866613cd ^ SlotStore.currentSlot())) {
            case 2003: {
                // Only 0 selects handleEnrollStop; every other value, including negatives, falls
                // through to handleRetry.
                switch (this.generatedMethodId) {
                    case 0:
                        StartupActivity.handleEnrollStop(this.shadowReferenceLocation);
                        break;
                    default:
                        StartupActivity.handleRetry(this.shadowReferenceLocation);
                        break;
                }
                return null;
            }
        }
        return null;
    }

    @Override 
    public final void run() {
        obfuscated(207936);
    }

    public Object invoke(int method, Object... args) {
        return obfuscated(method, args);
    }
}
