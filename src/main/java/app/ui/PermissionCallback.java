/*
 * Single-argument callback bound to a NoBluetoothPermissionActivity, where the constructor's
 * integer picks which of the activity's static handlers receives the argument. Calls run only when
 * the selector leaves remainder 1225 modulo a value derived from SlotStore.currentSlot(); other
 * selectors return null.
 */
package app.ui;

import com.weltatro.bus.activities.permission.bluetooth.NoBluetoothPermissionActivity;

public final class PermissionCallback implements SingleArgFunction {
    public final int kind;
    public final NoBluetoothPermissionActivity activity;

    public PermissionCallback(NoBluetoothPermissionActivity noBluetoothPermissionActivity, int i) {
        this.kind = i;
        this.activity = noBluetoothPermissionActivity;
    }

    // The selector picks the call; unmatched selectors yield null
    private Object dispatch(int sel, Object... args) {
        switch (sel % (0x866613cd ^ SlotStore.currentSlot())) {
            case 1225: {
                Object arg = args[0];
                CallResult result;
                // Kind 0 expects ActionArgs, 1 a String, and any other kind a Boolean; an argument
                // of the wrong type throws ClassCastException.
                switch (this.kind) {
                    case 0:
                        result = NoBluetoothPermissionActivity.mapState(this.activity, (ActionArgs) arg);
                        break;
                    case 1:
                        result = NoBluetoothPermissionActivity.handleName(this.activity, (String) arg);
                        break;
                    default:
                        result = NoBluetoothPermissionActivity.handleEnabled(this.activity, (Boolean) arg);
                        break;
                }
                return result;
            }
            default:
                return null;
        }
    }

    @Override
    public final Object invoke(Object arg) {
        // Fixed selector, resolved against the current slot as in dispatch.
        return dispatch(406448, arg);
    }

    @Override
    public Object call(int sel, Object... args) {
        return dispatch(sel, args);
    }
}
