/*
 * Relays layout changes on the ID card presentation screen to IdCardPresentationUiFragment.
 * onLayoutChange boxes the View and its eight coordinates into call, which unboxes them in order
 * and, when the code modulo a key-derived divisor is 1616, passes them unchanged to one handler
 * chosen by kind.
 */
package com.weltatro.bus.fragments.idcard;

import android.view.View;

import app.ui.Constants;

public final class IdCardPresentationLayoutChangeListener implements View.OnLayoutChangeListener{

    /**
     * 0 selects the touch zone handler, 1 the ball handler, and any other value the timer handler.
     */
    public final int kind;
    public final IdCardPresentationUiFragment fragment;

    public IdCardPresentationLayoutChangeListener(IdCardPresentationUiFragment idCardPresentationUiFragment, int p) {
        this.kind = p;
        this.fragment = idCardPresentationUiFragment;
        
    }

    // Dispatches on the operation code reduced by the runtime key.
    private final Object call(int n, Object ... objectArray) {
        switch (n % (0x866613CD ^ Constants.key())) {
            case 1616: {
                View v = (View)objectArray[0];
                // Each unboxing throws NullPointerException on a null element; invoke callers must
                // pass nine arguments ordered as the view, the new left, top, right and bottom,
                // then the old four.
                int left = (Integer)objectArray[1];
                int top = (Integer)objectArray[2];
                int right = (Integer)objectArray[3];
                int bottom = (Integer)objectArray[4];
                int oldLeft = (Integer)objectArray[5];
                int oldTop = (Integer)objectArray[6];
                int oldRight = (Integer)objectArray[7];
                int oldBottom = (Integer)objectArray[8];
                switch (this.kind) {
                    case 0: {
                        IdCardPresentationUiFragment.onTouchZoneLayoutChanged(this.fragment, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                        return null;
                    }
                    case 1: {
                        IdCardPresentationUiFragment.onBallLayoutChanged(this.fragment, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                        return null;
                    }
                }
                IdCardPresentationUiFragment.onTimerLayoutChanged(this.fragment, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return null;
            }
        }
        return null;
    }

    @Override
    public final void onLayoutChange(View view, int n, int n2, int n3, int n4, int n5, int n6, int n7, int n8) {
        // Arguments keep the listener's order, so n to n4 are the new bounds and n5 to n8 the old
        // ones.
        this.call(347052, view, n, n2, n3, n4, n5, n6, n7, n8);
    }

    public Object invoke(int n, Object ... objectArray) {
        return this.call(n, objectArray);
    }
}
