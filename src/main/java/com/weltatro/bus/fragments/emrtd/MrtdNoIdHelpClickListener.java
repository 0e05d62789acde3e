/*
 * Sends a click to the help, retry or link handler of MrtdNoIdHelpUiFragment, according to the
 * mode stored at construction. dispatch checks the remainder of the call code against its single
 * case first, then the mode. Misses return null with no effect.
 */
package com.weltatro.bus.fragments.emrtd;

import android.view.View;

import app.ui.Constants;

final public class MrtdNoIdHelpClickListener implements View.OnClickListener {

    /**
     * 0 is help, 1 retry, and any other value link.
     */
    public final int mode;

    public final MrtdNoIdHelpUiFragment fragment;

    public MrtdNoIdHelpClickListener(MrtdNoIdHelpUiFragment fragment, int mode) {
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
                        MrtdNoIdHelpUiFragment.onHelpClick(fragment, view);
                        break;
                    case 1:
                        MrtdNoIdHelpUiFragment.onRetryClick(fragment, view);
                        break;
                    default:
                        MrtdNoIdHelpUiFragment.onLinkClick(fragment, view);
                        break;
                }
                return null;
            default:
                return null;
        }
    }

    @Override
    final public void onClick(View view) {
        // The call code is fixed, so the fragment is reached only when its remainder under the
        // runtime modulus equals the case label.
        dispatch(134384, view);
    }

    public Object invoke(int i, Object... objects) {
        return dispatch(i, objects);
    }

}
