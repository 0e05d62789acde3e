/*
 * Routes a click to one of two static handlers on FingerprintAuthenticationDialogUiFragment,
 * passing along the fragment and index fixed at construction. onClick and invoke both go through
 * dispatch, which runs a handler only when the remainder of the call code matches its case label.
 * Every path returns null.
 */
package com.weltatro.bus.fragments;

import android.view.View;

import app.ui.Constants;

final public class FingerprintDialogClickListener implements View.OnClickListener {

    /**
     * Mode 0 picks onNegativeClick; any other value picks onButtonClick.
     */
    public final int mode;

    public final FingerprintAuthenticationDialogUiFragment fragment;

    public final int index;

    public FingerprintDialogClickListener(FingerprintAuthenticationDialogUiFragment fragment, int index, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.index = index;
    }

    // Selects the action from the call code taken modulo a runtime key.
    private Object dispatch(int i, Object... objects) {
        // The modulus is recomputed on every call. A zero modulus throws ArithmeticException, and
        // a negative call code gives a negative remainder that matches no case.
        switch (i % (0x866613cd ^ Constants.getKey())) {
            case 1524:
                View view = (View) objects[0];
                switch (mode) {
                    case 0:
                        FingerprintAuthenticationDialogUiFragment.onNegativeClick(fragment, index, view);
                        break;
                    default:
                        FingerprintAuthenticationDialogUiFragment.onButtonClick(fragment, index, view);
                        break;
                }
                return null;
            default:
                return null;
        }
    }

    @Override
    final public void onClick(View view) {
        dispatch(366889, view);
    }

    public Object invoke(int i, Object... objects) {
        return dispatch(i, objects);
    }

}
