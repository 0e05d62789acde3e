/*
 * Binds a HistoryDetailsActivity and a kind to a two-argument function. Kind 0 forwards a
 * SlotComposer and an int to create, and any other kind forwards an observer and a NativeHandle to
 * postEvent.
 */
package app.ui;

import com.weltatro.bus.activities.preferences.history.HistoryDetailsActivity;
import com.weltatro.cava.BisaIdentityObserver;

public final class HistoryAction implements ReflexFunction2 {
    public final int kind;
    public final HistoryDetailsActivity activity;

    public HistoryAction(HistoryDetailsActivity historyDetailsActivity, int kind) {
        this.kind = kind;
        this.activity = historyDetailsActivity;
    }

    private Object dispatch(int code, Object... args) {
        // Both arguments are read only when the seed-reduced code equals 1226; any other remainder
        // returns null, including for invoke's fixed 326733.
        switch (code % (0x866613cd ^ SlotStore.seed())) {
            case 1226:
                Object first = args[0];
                Object second = args[1];
                switch (this.kind) {
                    case 0:
                        // intValue unboxes second, so a null second throws NullPointerException
                        // here.
                        return HistoryDetailsActivity.create(this.activity, (SlotComposer) first, ((Integer) second).intValue());
                    default:
                        return HistoryDetailsActivity.postEvent(this.activity, (BisaIdentityObserver) first, (NativeHandle) second);
                }
            default:
                return null;
        }
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return dispatch(326733, first, second);
    }

    @Override
    public Object xposedCallHandler(int code, Object... args) {
        return dispatch(code, args);
    }
}
