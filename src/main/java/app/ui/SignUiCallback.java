/*
 * Adapts a four-argument function call into a sign handler call on the held fragment. Both entry
 * points route through one opcode switch.
 */
package app.ui;

import com.weltatro.bus.fragments.authsign.SignUiFragment;

public final class SignUiCallback implements QuadFunction {
    public final SignUiFragment fragment;

    public SignUiCallback(SignUiFragment fragment) {
        this.fragment = fragment;
    }

    private Object dispatchInternal(int opcode, Object... args) {
        // The divisor is built from SlotStore.nextSlot() at call time, so whether an opcode lands
        // on case 5040 depends on that value. Any other remainder returns null.
        switch (opcode % (0x866613cd ^ SlotStore.nextSlot())) {
            case 5040: {
                // The arguments are cast to Integer, Integer, Boolean and Boolean, and a wrong
                // type throws ClassCastException.
                boolean lastFlag = (Boolean) args[3];
                return SignUiFragment.handleSign(fragment, (Integer) args[0], (Integer) args[1], (Boolean) args[2], lastFlag);
            }
            default:
                return null;
        }
    }

    @Override
    public final Object apply(Object arg0, Object arg1, Object arg2, Object arg3) {
        return this.dispatchInternal(64827, arg0, arg1, arg2, arg3);
    }

    @Override
    public Object invoke(int opcode, Object... args) {
        return this.dispatchInternal(opcode, args);
    }
}
