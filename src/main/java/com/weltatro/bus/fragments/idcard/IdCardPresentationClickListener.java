/*
 * Forwards clicks on the ID card presentation screen to IdCardPresentationUiFragment, starting for
 * kind 0 and cancelling for any other kind.
 */
package com.weltatro.bus.fragments.idcard;

import android.view.View;

import app.ui.Constants;

public final class IdCardPresentationClickListener implements View.OnClickListener{

    public final int kind;
    public final IdCardPresentationUiFragment fragment;

    public IdCardPresentationClickListener(IdCardPresentationUiFragment idCardPresentationUiFragment, int p) {
        this.kind = p;
        this.fragment = idCardPresentationUiFragment;
        
    }

    // Dispatches on the operation code reduced by the runtime key.
    private final Object call(int n, Object ... objectArray) {
        // A code whose remainder is not 1524 skips both handlers, and call returns null.
        switch (n % (0x866613CD ^ Constants.key())) {
            case 1524: {
                View v = (View)objectArray[0];
                switch (this.kind) {
                    case 0: {
                        IdCardPresentationUiFragment.onStartClicked(this.fragment, v);
                        return null;
                    }
                }
                IdCardPresentationUiFragment.onCancelClicked(this.fragment, v);
                return null;
            }
        }
        return null;
    }

    @Override
    public final void onClick(View view) {
        // onClick ignores call's result, which is null on every path.
        this.call(21453, view);
    }

    public Object invoke(int n, Object ... objectArray) {
        // invoke exposes the same dispatch, so callers supply both the code and the View argument
        // themselves.
        return this.call(n, objectArray);
    }
}
