/*
 * Two-argument callback bound to a HistoryActivity, whose mode picks which static activity method
 * receives the arguments.
 */
package app.ui;

import com.weltatro.bus.activities.preferences.history.HistoryActivity;
import com.weltatro.cava.BisaIdentityObserver;

public final class HistoryCallback implements BinaryFunction2 {
    public final HistoryActivity activity;
    /**
     * Mode 0 renders the history with a Composer and an int; any other value stops registration
     * with an observer and a native handle.
     */
    public final int mode;

    public HistoryCallback(HistoryActivity historyActivity, int i) {
        this.mode = i;
        this.activity = historyActivity;
    }

    private Object dispatchImpl(int i, Object... args) {
        // Only remainder 1226 of i by the divisor mixed from SlotStore.nextValue() reaches the
        // activity; other remainders return null.
        switch (i % (0x866613cd ^ SlotStore.nextValue())) {
            case 1226:
                switch (this.mode) {
                    case 0:
                        return HistoryActivity.renderHistory(this.activity, (Composer) args[0], ((Integer) args[1]).intValue());
                    default:
                        return HistoryActivity.stopRegistration(this.activity, (BisaIdentityObserver) args[0], (NativeHandle) args[1]);
                }
            default:
                return null;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return (Object) dispatchImpl(652240, obj, obj2);
    }

    @Override
    public Object dispatch(int i, Object... objArr) {
        return dispatchImpl(i, objArr);
    }
}
