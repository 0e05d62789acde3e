/*
 * Maps clicks on the ID card replace screen to IdCardReplaceUiFragment, confirm for kind 0 and
 * cancel for every other kind, via call's key-dependent code check.
 */
package com.weltatro.bus.fragments.idcard;

import android.view.View;

import app.ui.Constants;

public final class IdCardReplaceClickListener implements View.OnClickListener{

    public final int kind;
    public final IdCardReplaceUiFragment fragment;

    public IdCardReplaceClickListener(IdCardReplaceUiFragment idCardReplaceUiFragment, int p) {
        this.kind = p;
        this.fragment = idCardReplaceUiFragment;
        
    }

    // Dispatches on the operation code reduced by the runtime key.
    private final Object call(int n, Object ... objectArray) {
        // Only remainder 1524 is handled; Constants.key() is read anew on each call.
        switch (n % (0x866613CD ^ Constants.key())) {
            case 1524: {
                View v = (View)objectArray[0];
                switch (this.kind) {
                    case 0: {
                        IdCardReplaceUiFragment.onConfirmClick(this.fragment, v);
                        return null;
                    }
                }
                // Reached for any kind except 0.
                IdCardReplaceUiFragment.onCancelClick(this.fragment, v);
                return null;
            }
        }
        return null;
    }

    @Override
    public final void onClick(View view) {
        // If this code does not reduce to 1524, the click does nothing.
        this.call(446605, view);
    }

    public Object invoke(int n, Object ... objectArray) {
        return this.call(n, objectArray);
    }
}
