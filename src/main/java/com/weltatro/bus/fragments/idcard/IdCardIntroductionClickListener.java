/*
 * Sends clicks on the ID card introduction screen to static handlers of
 * IdCardIntroductionUiFragment through call, which dispatches only when the code leaves remainder
 * 1524 against a key-derived divisor.
 */
package com.weltatro.bus.fragments.idcard;

import android.view.View;

import app.ui.Constants;

public final class IdCardIntroductionClickListener implements View.OnClickListener{

    public final int kind;
    public final IdCardIntroductionUiFragment fragment;

    public IdCardIntroductionClickListener(IdCardIntroductionUiFragment idCardIntroductionUiFragment, int p) {
        this.kind = p;
        this.fragment = idCardIntroductionUiFragment;
        
    }

    // Dispatches on the operation code reduced by the runtime key.
    private final Object call(int n, Object ... objectArray) {
        switch (n % (0x866613CD ^ Constants.key())) {
            case 1524: {
                // objectArray[0] must be a View; invoke with an empty array throws
                // ArrayIndexOutOfBoundsException, and any other type throws ClassCastException.
                View v = (View)objectArray[0];
                // Kind 0 means start; anything else falls through to back.
                switch (this.kind) {
                    case 0: {
                        IdCardIntroductionUiFragment.onStartClicked(this.fragment, v);
                        return null;
                    }
                }
                IdCardIntroductionUiFragment.onBackClicked(this.fragment, v);
                return null;
            }
        }
        return null;
    }

    @Override
    public final void onClick(View view) {
        this.call(586108, view);
    }

    public Object invoke(int n, Object ... objectArray) {
        return this.call(n, objectArray);
    }
}
