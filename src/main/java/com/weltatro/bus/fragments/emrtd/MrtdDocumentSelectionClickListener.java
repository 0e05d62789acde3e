/*
 * Sends clicks to one of four static handlers on MrtdDocumentSelectionUiFragment, chosen by the
 * mode set when the listener is built. onClick and invoke share dispatch, and a call code whose
 * remainder misses the case label skips every handler and returns null.
 */
package com.weltatro.bus.fragments.emrtd;

import android.view.View;

import app.ui.Constants;

final public class MrtdDocumentSelectionClickListener implements View.OnClickListener {

    /**
     * 0 is select, 1 next, 2 help, and any other value back.
     */
    public final int mode;

    public final MrtdDocumentSelectionUiFragment fragment;

    public MrtdDocumentSelectionClickListener(MrtdDocumentSelectionUiFragment fragment, int mode) {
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
                        MrtdDocumentSelectionUiFragment.onSelectClicked(fragment, view);
                        break;
                    case 1:
                        MrtdDocumentSelectionUiFragment.onNextClicked(fragment, view);
                        break;
                    case 2:
                        MrtdDocumentSelectionUiFragment.onHelpClicked(fragment, view);
                        break;
                    default:
                        MrtdDocumentSelectionUiFragment.onBackClicked(fragment, view);
                        break;
                }
                return null;
            default:
                return null;
        }
    }

    @Override
    final public void onClick(View view) {
        dispatch(592751, view);
    }

    /**
     * The caller's array goes through unchanged, so callers must put the View first; invoke adds
     * no checks of its own.
     */
    public Object invoke(int i, Object... objects) {
        return dispatch(i, objects);
    }

}
