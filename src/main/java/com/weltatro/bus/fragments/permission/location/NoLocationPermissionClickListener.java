/*
 * Handles clicks on the missing location permission screen: kind 0 calls
 * NoLocationPermissionUiFragment.onOpenSettingsClick and every other kind calls onCloseClick, both
 * through call's check that the code modulo a key-derived divisor is 1524.
 */
package com.weltatro.bus.fragments.permission.location;

import android.view.View;

import app.ui.Constants;

public final class NoLocationPermissionClickListener implements View.OnClickListener{

    public final int kind;
    /**
     * Passed as the first argument to the static handler, which receives the fragment explicitly.
     */
    public final NoLocationPermissionUiFragment fragment;

    public NoLocationPermissionClickListener(NoLocationPermissionUiFragment noLocationPermissionUiFragment, int p) {
        this.kind = p;
        this.fragment = noLocationPermissionUiFragment;
        
    }

    // Dispatches on the operation code reduced by the runtime key.
    private final Object call(int n, Object ... objectArray) {
        switch (n % (0x866613CD ^ Constants.key())) {
            case 1524: {
                View v = (View)objectArray[0];
                switch (this.kind) {
                    case 0: {
                        NoLocationPermissionUiFragment.onOpenSettingsClick(this.fragment, v);
                        return null;
                    }
                }
                NoLocationPermissionUiFragment.onCloseClick(this.fragment, v);
                return null;
            }
        }
        return null;
    }

    @Override
    public final void onClick(View view) {
        // When this code does not reduce to 1524, the click has no effect and nothing is reported.
        this.call(586108, view);
    }

    public Object invoke(int n, Object ... objectArray) {
        return this.call(n, objectArray);
    }
}
