/*
 * Turns a one-argument function call into a setter call on TransferIdentityQRCodeActivity, with
 * the setter chosen by kind: 0 sets the identity flag, 1 the location, 2 calls setFlag, and any
 * other kind calls setOtherFlag. invoke and dispatch both pass through one remainder check.
 */
package app.ui;

import com.weltatro.bus.activities.transfer.TransferIdentityQRCodeActivity;
import com.weltatro.bus.location.Geolocation;

public final class TransferCallback implements SingleArgFunction {
    public final int kind;
    public final TransferIdentityQRCodeActivity activity;

    public TransferCallback(TransferIdentityQRCodeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    private Object route(int code, Object... args) {
        // the operation is selected by the remainder of the code
        switch (code % (0x866613cd ^ SlotStore.value())) {
            case 1225:
                switch (kind) {
                    case 2:
                        // args[0] is cast to Boolean, or to Geolocation for kind 1; a wrong type
                        // throws ClassCastException.
                        return TransferIdentityQRCodeActivity.setFlag(activity, (Boolean) args[0]);
                    case 0:
                        return TransferIdentityQRCodeActivity.setIdentityFlag(activity, (Boolean) args[0]);
                    case 1:
                        return TransferIdentityQRCodeActivity.setLocation(activity, (Geolocation) args[0]);
                    default:
                        return TransferIdentityQRCodeActivity.setOtherFlag(activity, (Boolean) args[0]);
                }
            default:
                return null;
        }
    }

    @Override
    public final Object invoke(Object p1) {
        // The single argument becomes args[0] of the varargs array.
        return route(512736, p1);
    }

    @Override
    public Object dispatch(int code, Object... args) {
        return route(code, args);
    }
}
