/*
 * Routes a one-argument call to one of five static display methods on a stored
 * NoBluetoothPermissionUiFragment, chosen by the mode fixed at construction. invoke and route both
 * go through dispatch, which acts only for case 1225 of the reduced id and returns null otherwise.
 */
package app.ui;

import com.weltatro.bus.fragments.permission.bluetooth.NoBluetoothPermissionUiFragment;

public final class PermissionFragmentFunction implements SingleArgFunction {
    public final int mode;

    public final NoBluetoothPermissionUiFragment fragment;

    public PermissionFragmentFunction(NoBluetoothPermissionUiFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    private Object dispatch(int id, Object... args) {
        switch (id % (0x866613cd ^ DispatchKey.value())) {
            case 1225:
                Object obj = args[0];
                // Mode 0 and the default case expect an Integer, and modes 1 to 3 expect a String,
                // so an argument of the wrong type throws ClassCastException. Any mode outside 0
                // to 3 falls to showIconByCode.
                return switch (this.mode) {
                    case 0:
                        yield NoBluetoothPermissionUiFragment.showIconState(this.fragment, (Integer) obj);

                    case 1:
                        yield NoBluetoothPermissionUiFragment.showLabel(this.fragment, (String) obj);

                    case 2:
                        yield NoBluetoothPermissionUiFragment.showHint(this.fragment, (String) obj);

                    case 3:
                        yield NoBluetoothPermissionUiFragment.showTitle(this.fragment, (String) obj);

                    default:
                        yield NoBluetoothPermissionUiFragment.showIconByCode(this.fragment, (Integer) obj);

                };

            default:
                return null;

        }
    }

    @Override
    public final Object invoke(Object obj) {
        return dispatch(359947, obj);
    }

    @Override
    public Object route(int id, Object... args) {
        return dispatch(id, args);
    }
}
