/*
 * Dispatches clicks to eight static handlers on MrtdNfcUiFragment. Each instance carries one mode,
 * so the same class serves start, cancel, retry, help, skip, continue, done and close. onClick and
 * invoke both route through dispatch, which acts only on a matching remainder and returns null on
 * every path.
 */
package com.weltatro.bus.fragments.emrtd;

import android.view.View;

import app.ui.Constants;

final public class MrtdNfcClickListener implements View.OnClickListener {

    /**
     * Values 0 to 6 select start, cancel, retry, help, skip, continue and done, in that order.
     * Anything else, such as 7 or -1, selects close.
     */
    public final int mode;

    public final MrtdNfcUiFragment fragment;

    public MrtdNfcClickListener(MrtdNfcUiFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    // Selects the action from the call code taken modulo a runtime key.
    private Object dispatch(int i, Object... objects) {
        switch (i % (0x866613cd ^ Constants.getKey())) {
            case 1524:
                // The cast runs before the mode is checked, so a non-View first argument fails
                // even when the mode selects close.
                View view = (View) objects[0];
                switch (mode) {
                    case 0:
                        MrtdNfcUiFragment.onStartClick(fragment, view);
                        break;
                    case 1:
                        MrtdNfcUiFragment.onCancelClick(fragment, view);
                        break;
                    case 2:
                        MrtdNfcUiFragment.onRetryClick(fragment, view);
                        break;
                    case 3:
                        MrtdNfcUiFragment.onHelpClick(fragment, view);
                        break;
                    case 4:
                        MrtdNfcUiFragment.onSkipClick(fragment, view);
                        break;
                    case 5:
                        MrtdNfcUiFragment.onContinueClick(fragment, view);
                        break;
                    case 6:
                        MrtdNfcUiFragment.onDoneClick(fragment, view);
                        break;
                    default:
                        MrtdNfcUiFragment.onCloseClick(fragment, view);
                        break;
                }
                return null;
            default:
                return null;
        }
    }

    @Override
    final public void onClick(View view) {
        dispatch(572822, view);
    }

    public Object invoke(int i, Object... objects) {
        return dispatch(i, objects);
    }

}
