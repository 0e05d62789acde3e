/*
 * Sends a click to one of four static handlers on SignUiFragment, picked by the listener's mode.
 * Each call goes through dispatch, so a click reaches the fragment only when the fixed call code
 * in onClick leaves the case's remainder under the runtime modulus.
 */
package com.weltatro.bus.fragments.authsign;

import android.view.View;

import app.ui.Constants;

final public class SignClickListener implements View.OnClickListener {

    /**
     * 0 is sign, 1 details, 2 close, and any other value open.
     */
    public final int mode;

    public final SignUiFragment fragment;

    public SignClickListener(SignUiFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    // Selects the action from the call code taken modulo a runtime key.
    private Object dispatch(int i, Object... objects) {
        switch (i % (0x866613cd ^ Constants.getKey())) {
            case 1524:
                View view = (View) objects[0];
                switch (mode) {
                    case 0:
                        SignUiFragment.onSignClick(fragment, view);
                        break;
                    case 1:
                        SignUiFragment.onDetailsClick(fragment, view);
                        break;
                    case 2:
                        SignUiFragment.onCloseClick(fragment, view);
                        break;
                    default:
                        SignUiFragment.onOpenClick(fragment, view);
                        break;
                }
                return null;
            default:
                return null;
        }
    }

    @Override
    final public void onClick(View view) {
        dispatch(67954, view);
    }

    /**
     * Java passes the varargs array to dispatch as it is, so objects[0] must be the clicked View.
     */
    public Object invoke(int i, Object... objects) {
        return dispatch(i, objects);
    }

}
