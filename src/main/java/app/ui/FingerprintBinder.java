/*
 * Single-argument function bound to a fingerprint configuration fragment. invoke forwards its
 * argument with a fixed code to dispatchCall, which binds it to the fragment through one of three
 * methods chosen by kind and returns the BindResult, or null for an unhandled code.
 */
package app.ui;

import com.weltatro.bus.fragments.preferences.fingerprint.FingerprintConfigurationUiFragment;

public final class FingerprintBinder implements SingleArgFunction {
    public final int kind;
    public final FingerprintConfigurationUiFragment fragment;

    public FingerprintBinder(FingerprintConfigurationUiFragment fingerprintConfigurationUiFragment, int kind) {
        this.kind = kind;
        this.fragment = fingerprintConfigurationUiFragment;
    }

    // The call code is reduced by a runtime key; only the matching code is handled.
    private Object dispatchCall(int code, Object... args) {
        switch (code % (0x866613cd ^ DispatchKey.nextValue())) {
            case 1225: {
                // args is read only in the handled branch, so a call reaching it needs at least
                // one argument.
                Object obj = args[0];
                BindResult result;
                // Kind 0 expects a CellState, kind 1 a BooleanPair and any other kind a Boolean; a
                // mismatched argument throws ClassCastException.
                switch (this.kind) {
                    case 0:
                        result = FingerprintConfigurationUiFragment.bindCell(this.fragment, (CellState) obj);
                        break;
                    case 1:
                        result = FingerprintConfigurationUiFragment.bindProgress(this.fragment, (BooleanPair) obj);
                        break;
                    default:
                        result = FingerprintConfigurationUiFragment.bindEnabled(this.fragment, (Boolean) obj);
                        break;
                }
                return result;
            }
            default:
                return null;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument travels as the single entry of args.
        return dispatchCall(41083, obj);
    }

    /**
     * Lets callers supply their own code, which goes through the same key reduction as invoke's.
     */
    @Override
    public Object dispatch(int code, Object... args) {
        return dispatchCall(code, args);
    }
}
