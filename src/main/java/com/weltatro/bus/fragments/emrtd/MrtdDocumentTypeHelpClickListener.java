/*
 * Routes a click to the done or close handler of MrtdDocumentTypeHelpUiFragment, according to the
 * mode fixed at construction. onClick and invoke both pass through dispatch, which returns null on
 * every path and runs a handler only on a matching remainder.
 */
package com.weltatro.bus.fragments.emrtd;

import android.view.View;

import app.ui.Constants;

final public class MrtdDocumentTypeHelpClickListener implements View.OnClickListener {

    /**
     * Only 0 means done; every other value, negatives included, means close.
     */
    public final int mode;

    public final MrtdDocumentTypeHelpUiFragment fragment;

    public MrtdDocumentTypeHelpClickListener(MrtdDocumentTypeHelpUiFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    // Selects the action from the call code taken modulo a runtime key.
    private Object dispatch(int i, Object... objects) {
        switch (i % (0x866613cd ^ Constants.getKey())) {
            case 1524:
                // The view is read only after the remainder matches, so calls that don't match may
                // pass any arguments.
                View view = (View) objects[0];
                switch (mode) {
                    case 0:
                        MrtdDocumentTypeHelpUiFragment.onDoneClicked(fragment, view);
                        break;
                    default:
                        MrtdDocumentTypeHelpUiFragment.onCloseClicked(fragment, view);
                        break;
                }
                return null;
            default:
                return null;
        }
    }

    @Override
    final public void onClick(View view) {
        dispatch(360246, view);
    }

    public Object invoke(int i, Object... objects) {
        return dispatch(i, objects);
    }

}
