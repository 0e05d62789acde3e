/*
 * Turns a fragment into a one-argument function whose integer input goes to one of two static
 * lookups on that fragment. The switching_field set at construction picks the lookup. Both invoke
 * and dispatch go through handle, which runs the lookup only for a selecting opcode and otherwise
 * returns null.
 */
package app.ui;

import com.weltatro.bus.fragments.selfie.SelfieValidationUiFragment;

public final class SelfieValidationAction implements Function1 {
    public final int switching_field;
    public final SelfieValidationUiFragment fragment;

    public SelfieValidationAction(SelfieValidationUiFragment fragment, int switching_field) {
        this.switching_field = switching_field;
        this.fragment = fragment;
    }

    // Only an opcode that reduces to 1225 under the runtime key runs the function body.
    private Object handle(int opcode, Object... args) {
        // Java's % keeps the sign of the dividend, so a negative opcode gives a remainder of zero
        // or less and can never reach case 1225, whatever the divisor.
        switch (opcode % (0x866613cd ^ DispatchSeed.next())) {
            case 1225: {
                // The input is cast to Integer below, so any other type throws ClassCastException.
                Object input = args[0];
                SelfieValidationResult result;
                switch (this.switching_field) {
                    // Only 0 selects resultForValue; every other value, negatives included, falls
                    // through to alternateResultForValue.
                    case 0:
                        result = SelfieValidationUiFragment.resultForValue(this.fragment, (Integer) input);
                        break;
                    default:
                        result = SelfieValidationUiFragment.alternateResultForValue(this.fragment, (Integer) input);
                        break;
                }
                return result;
            }
            default:
                return null;
        }
    }

    @Override
    public final Object invoke(Object input) {
        // Sends the fixed opcode 426377, so whether the lookup runs or null comes back depends on
        // the value DispatchSeed.next() yields during this call.
        return handle(426377, input);
    }

    @Override
    public Object dispatch(int opcode, Object... args) {
        // The caller's opcode passes through unchanged, and args is forwarded as the array, so
        // args[0] is the first extra argument.
        return handle(opcode, args);
    }
}
