/*
 * Forwards clicks on the selfie tutorial screen to SelfieTutorialUiFragment, next for kind 0 and
 * skip for every other kind, gated by call's remainder check against 1524.
 */
package com.weltatro.bus.fragments.selfie;

import android.view.View;

import app.ui.Constants;

public final class SelfieTutorialClickListener implements View.OnClickListener{

    public final int kind;
    public final SelfieTutorialUiFragment fragment;

    public SelfieTutorialClickListener(SelfieTutorialUiFragment selfieTutorialUiFragment, int p) {
        this.kind = p;
        this.fragment = selfieTutorialUiFragment;
        
    }

    // Dispatches on the operation code reduced by the runtime key.
    private final Object call(int n, Object ... objectArray) {
        switch (n % (0x866613CD ^ Constants.key())) {
            case 1524: {
                // The cast runs before kind is examined, so a bad argument fails for both
                // handlers.
                View v = (View)objectArray[0];
                switch (this.kind) {
                    case 0: {
                        SelfieTutorialUiFragment.onNextClicked(this.fragment, v);
                        return null;
                    }
                }
                SelfieTutorialUiFragment.onSkipClicked(this.fragment, v);
                return null;
            }
        }
        return null;
    }

    @Override
    public final void onClick(View view) {
        this.call(94526, view);
    }

    public Object invoke(int n, Object ... objectArray) {
        // Lets other code run the dispatch with its own code and arguments.
        return this.call(n, objectArray);
    }
}
