/*
 * Routes values accepted from a ValueSink2 to a SecurityCodeUiFragment. Variant 0 sends a String
 * to onCodeEntered, 1 sends a String to onCodeConfirmed, and any other variant sends an
 * ActivationState to onActivationState.
 */
package app.ui;

import com.weltatro.bus.fragments.activation.SecurityCodeUiFragment;

public final class SecurityCodeCallback2 implements ValueSink2 {
    public final int variant;
    public final SecurityCodeUiFragment mode;

    public SecurityCodeCallback2(SecurityCodeUiFragment securityCodeUiFragment, int i) {
        this.variant = i;
        this.mode = securityCodeUiFragment;
    }

    private Object addItems(int startOffset, Object... objArr) {
        // The selector is reduced modulo a SlotStore-derived value; only 5954 delivers the value,
        // and both paths return null.
        switch (startOffset % (0x866613cd ^ SlotStore.getKey())) {
            case 5954: {
                // A value of the wrong type for the variant throws ClassCastException at the cast
                // below.
                Object value = objArr[0];
                switch (this.variant) {
                    case 0:
                        SecurityCodeUiFragment.onCodeEntered(this.mode, (String) value);
                        break;
                    case 1:
                        SecurityCodeUiFragment.onCodeConfirmed(this.mode, (String) value);
                        break;
                    default:
                        SecurityCodeUiFragment.onActivationState(this.mode, (ActivationState) value);
                        break;
                }
                return null;
            }
            default:
                return null;
        }
    }

    @Override
    public final void accept(Object obj) {
        addItems(331461, obj);
    }

    public Object dispatch(int startOffset, Object... objArr) {
        return addItems(startOffset, objArr);
    }
}
