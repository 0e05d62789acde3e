/*
 * Handles clicks on the missing Bluetooth permission screen, sending kind 0 to
 * NoBluetoothPermissionUiFragment.onOpenSettingsClick and other kinds to onCloseClick. Dispatch
 * happens in call only when its code modulo a key-derived divisor equals 1524.
 */
package com.weltatro.bus.fragments.permission.bluetooth;

import android.view.View;

import app.ui.Constants;

public final class NoBluetoothPermissionClickListener implements View.OnClickListener{

    /**
     * Fixed at construction, so each instance always calls the same handler.
     */
    public final int kind;
    public final NoBluetoothPermissionUiFragment fragment;

    public NoBluetoothPermissionClickListener(NoBluetoothPermissionUiFragment noBluetoothPermissionUiFragment, int p) {
        this.kind = p;
        this.fragment = noBluetoothPermissionUiFragment;
        
    }

    // Dispatches on the operation code reduced by the runtime key.
    private final Object call(int n, Object ... objectArray) {
        // A zero divisor from Constants.key() would make this remainder throw ArithmeticException.
        switch (n % (0x866613CD ^ Constants.key())) {
            case 1524: {
                View v = (View)objectArray[0];
                switch (this.kind) {
                    case 0: {
                        NoBluetoothPermissionUiFragment.onOpenSettingsClick(this.fragment, v);
                        return null;
                    }
                }
                NoBluetoothPermissionUiFragment.onCloseClick(this.fragment, v);
                return null;
            }
        }
        return null;
    }

    @Override
    public final void onClick(View view) {
        this.call(632609, view);
    }

    public Object invoke(int n, Object ... objectArray) {
        return this.call(n, objectArray);
    }
}
