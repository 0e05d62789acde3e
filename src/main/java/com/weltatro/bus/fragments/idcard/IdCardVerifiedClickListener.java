package com.weltatro.bus.fragments.idcard;

import android.view.View;

import app.ui.Constants;

/**
 * Picks confirm or cancel on the verified screen from kind.
 */
public final class IdCardVerifiedClickListener implements View.OnClickListener{

    public final int kind;
    public final IdCardVerifiedUiFragment fragment;

    public IdCardVerifiedClickListener(IdCardVerifiedUiFragment idCardVerifiedUiFragment, int p) {
        this.kind = p;
        this.fragment = idCardVerifiedUiFragment;
        
    }

    // Dispatches on the operation code reduced by the runtime key.
    private final Object call(int n, Object ... objectArray) {
        switch (n % (0x866613CD ^ Constants.key())) {
            case 1524: {
                View v = (View)objectArray[0];
                // Kind 0 is the confirm button; all other kinds cancel.
                switch (this.kind) {
                    case 0: {
                        IdCardVerifiedUiFragment.onConfirmClick(this.fragment, v);
                        return null;
                    }
                }
                IdCardVerifiedUiFragment.onCancelClick(this.fragment, v);
                return null;
            }
        }
        return null;
    }

    @Override
    public final void onClick(View view) {
        this.call(41382, view);
    }

    /**
     * Always returns null; only a code reducing to 1524 acts, and it casts slot 0 to View.
     */
    public Object invoke(int n, Object ... objectArray) {
        return this.call(n, objectArray);
    }
}
