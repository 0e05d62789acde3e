/*
 * Receives one value and forwards it to the target chosen by the kind fixed at construction. Kind
 * 0 passes it to ActivationActivity.onAddAccount as an Account, kind 1 to
 * SecurityCodeActivity.onFragmentResult as a FragmentResult, and any other kind to the target's
 * onConfigActionsChanged as a List. Both accept and dispatch go through handle, which forwards
 * only when the selector matches the expected case.
 */
package app.ui;

import com.weltatro.bus.activities.activation.ActivationActivity;
import com.weltatro.bus.activities.activation.SecurityCodeActivity;

import java.util.List;

public final class ActivityResultHandler2 implements ValueSink2 {
    public final int kind;
    public final Object target;

    /**
     * The target's runtime type must match the kind (ActivationActivity for 0,
     * SecurityCodeActivity for 1, ActivityRouter otherwise), or the cast inside handle throws
     * ClassCastException.
     */
    public ActivityResultHandler2(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    private Object handle(int i, Object... args) {
        // The selector is reduced modulo a key read at call time; any remainder other than 5954
        // returns null without forwarding.
        switch (i % (0x866613cd ^ DispatchKey.next())) {
            case 5954: {
                Object value = args[0];
                switch (this.kind) {
                    case 0:
                        ActivationActivity.onAddAccount((ActivationActivity) this.target, (Account) value);
                        break;
                    case 1:
                        SecurityCodeActivity.onFragmentResult((SecurityCodeActivity) this.target, (FragmentResult) value);
                        break;
                    default:
                        ((ActivityRouter) this.target).onConfigActionsChanged((List) value);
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
        // Only the first vararg element is read as the delivered value.
        handle(583895, obj);
    }

    public Object dispatch(int i, Object... args) {
        return handle(i, args);
    }
}
