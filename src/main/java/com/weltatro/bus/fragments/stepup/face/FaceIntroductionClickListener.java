package com.weltatro.bus.fragments.stepup.face;

import android.view.View;

import app.ui.SlotStore;

/**
 * Turns a click into a call on one of two static FaceIntroductionUiFragment handlers, passing the
 * stored fragment and the clicked view. onClick and dispatch both go through handle. handle
 * reduces the key by a modulus built from SlotStore.slotKey() at run time and acts only when the
 * remainder is 1524; type, fixed at construction, then picks the handler.
 */
public final class FaceIntroductionClickListener implements View.OnClickListener
{
    public final int type;
    public final FaceIntroductionUiFragment fragment;

    public FaceIntroductionClickListener(final FaceIntroductionUiFragment fragment, final int type) {
        this.type = type;
        this.fragment = fragment;
    }

    // Picks the action from the key reduced by a runtime-provided modulus
    private Object handle(final int key, final Object... arguments) {
        switch (key % (0x866613cd ^ SlotStore.slotKey())) {
            case 1524: {
                final View view = (View) arguments[0];
                // Only 0 selects the continue handler; every other value, negative ones included,
                // selects retry.
                switch (this.type) {
                    case 0: {
                        FaceIntroductionUiFragment.onContinueClick(this.fragment, view);
                        break;
                    }
                    default: {
                        FaceIntroductionUiFragment.onRetryClick(this.fragment, view);
                        break;
                    }
                }
                return null;
            }
            default:
                return null;
        }
    }

    @Override
    public final void onClick(final View view) {
        handle(366889, view);
    }

    public Object dispatch(final int key, final Object... arguments) {
        return handle(key, arguments);
    }
}
