/*
 * Routes clicks on the activation-complete screen to static handlers of
 * IdCardActivationCompleteUiFragment. onClick and invoke both go through call, which acts only
 * when the given code modulo a key-derived divisor is 1524; kind then picks the finish handler for
 * 0 and the back handler otherwise.
 */
package com.weltatro.bus.fragments.idcard;

import android.view.View;

import app.ui.Constants;

public final class IdCardActivationCompleteClickListener implements View.OnClickListener{

    public final int kind;
    public final IdCardActivationCompleteUiFragment fragment;

    public IdCardActivationCompleteClickListener(IdCardActivationCompleteUiFragment idCardActivationCompleteUiFragment, int p) {
        this.kind = p;
        this.fragment = idCardActivationCompleteUiFragment;
        
    }

    // Dispatches on the operation code reduced by the runtime key.
    private final Object call(int n, Object ... objectArray) {
        // The divisor comes from Constants.key() on each call, so a zero result would make % throw
        // ArithmeticException.
        switch (n % (0x866613CD ^ Constants.key())) {
            case 1524: {
                View v = (View)objectArray[0];
                switch (this.kind) {
                    case 0: {
                        IdCardActivationCompleteUiFragment.onFinishClicked(this.fragment, v);
                        return null;
                    }
                }
                // Every nonzero kind, negatives included, reaches this back handler.
                IdCardActivationCompleteUiFragment.onBackClicked(this.fragment, v);
                return null;
            }
        }
        return null;
    }

    @Override
    public final void onClick(View view) {
        this.call(327031, view);
    }

    public Object invoke(int n, Object ... objectArray) {
        return this.call(n, objectArray);
    }
}
