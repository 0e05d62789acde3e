/*
 * Adapts a SettingsActivity to a two-argument function, with kind fixed at construction choosing
 * the target: kind 0 resolves a step error, and any other kind handles an identity. invoke routes
 * through handleCall with a fixed selector, while dispatch passes the caller's selector through
 * unchanged.
 */
package app.ui;

import com.weltatro.bus.activities.preferences.SettingsActivity;
import com.weltatro.cava.BisaIdentityObserver;
import com.weltatro.cava.steps.Step;

public final class SettingsCallback implements BinaryFunction2 {
    public final int kind;
    public final SettingsActivity activity;

    public SettingsCallback(final SettingsActivity activity, final int kind) {

        this.kind = kind;
        this.activity = activity;
    }

    private Object handleCall(int selector, Object... args) {
        // Only a remainder of 1226 reaches the activity, and any other remainder returns null; the
        // argument casts throw ClassCastException on mismatched types.
        switch (selector % (0x866613cd ^ SwitchKey.nextInt())) {
            case 1226: {
                Object p1 = args[0];
                Object p2 = args[1];
                switch (kind) {
                    case 0:
                        return SettingsActivity.resolveStepError(activity, (Step) p1, (Throwable) p2);
                    default:
                        return SettingsActivity.handleIdentity(activity, (BisaIdentityObserver) p1, (NativeHandle) p2);
                }
            }
            default:
                return null;
        }
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        return handleCall(187230, p1, p2);
    }

    @Override
    public Object dispatch(int selector, Object... args) {
        return handleCall(selector, args);
    }

}
