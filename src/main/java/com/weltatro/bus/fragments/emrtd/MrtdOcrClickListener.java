/*
 * Forwards clicks to the scan, skip, info or next handler of MrtdOcrUiFragment, chosen by the mode
 * given at construction. onClick passes a constant call code into dispatch, and invoke opens the
 * same path to callers with their own code and arguments. Both return null.
 */
package com.weltatro.bus.fragments.emrtd;

import android.view.View;

import app.ui.Constants;

final public class MrtdOcrClickListener implements View.OnClickListener {

    /**
     * 0 is scan, 1 skip, 2 info, and any other value next.
     */
    public final int mode;

    public final MrtdOcrUiFragment fragment;

    public MrtdOcrClickListener(MrtdOcrUiFragment fragment, int mode) {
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
                        MrtdOcrUiFragment.onScanClick(fragment, view);
                        break;
                    case 1:
                        MrtdOcrUiFragment.onSkipClick(fragment, view);
                        break;
                    case 2:
                        MrtdOcrUiFragment.onInfoClick(fragment, view);
                        break;
                    default:
                        MrtdOcrUiFragment.onNextClick(fragment, view);
                        break;
                }
                return null;
            default:
                return null;
        }
    }

    @Override
    final public void onClick(View view) {
        dispatch(486463, view);
    }

    /**
     * Returns the result of dispatch, which is null on every path shown.
     */
    public Object invoke(int i, Object... objects) {
        return dispatch(i, objects);
    }

}
