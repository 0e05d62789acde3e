/*
 * Forwards a click to the back, confirm or cancel handler of ActivationWaitUiFragment, chosen by
 * the mode fixed at construction. onClick hands a constant call code to dispatch, while invoke
 * lets callers pass their own code and arguments. Any code that misses the case label returns null
 * with no side effects.
 */
package com.weltatro.bus.fragments.activation;

import android.view.View;

import app.ui.Constants;

final public class ActivationWaitClickListener implements View.OnClickListener {

    /**
     * 0 selects back, 1 selects confirm, and every other value selects cancel.
     */
    public final int mode;

    public final ActivationWaitUiFragment fragment;

    public ActivationWaitClickListener(ActivationWaitUiFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    // Selects the action from the call code taken modulo a runtime key.
    private Object dispatch(int i, Object... objects) {
        switch (i % (0x866613cd ^ Constants.getKey())) {
            case 1524:
                // The first argument must be a View; an empty array or another type throws at this
                // cast.
                View view = (View) objects[0];
                switch (mode) {
                    case 0:
                        ActivationWaitUiFragment.onBackClick(fragment, view);
                        break;
                    case 1:
                        ActivationWaitUiFragment.onConfirmClick(fragment, view);
                        break;
                    default:
                        ActivationWaitUiFragment.onCancelClick(fragment, view);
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
