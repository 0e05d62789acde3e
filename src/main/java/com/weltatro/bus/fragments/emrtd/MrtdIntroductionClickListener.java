/*
 * Forwards a click to the back or next handler of MrtdIntroductionUiFragment, picked by the mode
 * fixed at construction. dispatch decides from the call code whether the click is acted on at all,
 * and every path returns null.
 */
package com.weltatro.bus.fragments.emrtd;

import android.view.View;

import app.ui.Constants;

final public class MrtdIntroductionClickListener implements View.OnClickListener {

    /**
     * 0 is back; any other value is next.
     */
    public final int mode;

    public final MrtdIntroductionUiFragment fragment;

    public MrtdIntroductionClickListener(MrtdIntroductionUiFragment fragment, int mode) {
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
                        MrtdIntroductionUiFragment.onBackClick(fragment, view);
                        break;
                    default:
                        MrtdIntroductionUiFragment.onNextClick(fragment, view);
                        break;
                }
                return null;
            default:
                return null;
        }
    }

    @Override
    final public void onClick(View view) {
        // The call code is constant, so whether clicks reach the fragment depends only on the
        // value from Constants.getKey().
        dispatch(426676, view);
    }

    public Object invoke(int i, Object... objects) {
        return dispatch(i, objects);
    }

}
