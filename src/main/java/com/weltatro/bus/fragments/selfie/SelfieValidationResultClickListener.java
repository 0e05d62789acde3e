/*
 * Sends clicks on the selfie validation result screen to SelfieValidationResultUiFragment: retry
 * for kind 0 and confirm for any other kind. onClick and invoke share call, which acts only when
 * the code modulo a key-derived divisor is 1524.
 */
package com.weltatro.bus.fragments.selfie;

import android.view.View;

import app.ui.Constants;

public final class SelfieValidationResultClickListener implements View.OnClickListener{

    public final int kind;
    public final SelfieValidationResultUiFragment fragment;

    public SelfieValidationResultClickListener(SelfieValidationResultUiFragment selfieValidationResultUiFragment, int p) {
        this.kind = p;
        this.fragment = selfieValidationResultUiFragment;
        
    }

    // Dispatches on the operation code reduced by the runtime key.
    private final Object call(int n, Object ... objectArray) {
        // The divisor is rebuilt from Constants.key() on each call; other remainders return null
        // silently.
        switch (n % (0x866613CD ^ Constants.key())) {
            case 1524: {
                View v = (View)objectArray[0];
                switch (this.kind) {
                    case 0: {
                        SelfieValidationResultUiFragment.onRetryClicked(this.fragment, v);
                        return null;
                    }
                }
                // Default path: any kind except 0 confirms.
                SelfieValidationResultUiFragment.onConfirmClicked(this.fragment, v);
                return null;
            }
        }
        return null;
    }

    @Override
    public final void onClick(View view) {
        this.call(566179, view);
    }

    public Object invoke(int n, Object ... objectArray) {
        return this.call(n, objectArray);
    }
}
