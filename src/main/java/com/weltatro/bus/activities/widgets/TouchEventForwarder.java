/*
 * Single touch listener that sends each event to one of two static handlers chosen by kind,
 * passing along the stored target. The target must be of the type its kind expects, or the cast
 * fails on the first touch.
 */
package com.weltatro.bus.activities.widgets;

import android.view.MotionEvent;
import android.view.View;

import com.weltatro.bus.fragments.idcard.IdCardPresentationUiFragment;

public final class TouchEventForwarder implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public TouchEventForwarder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        boolean result;
        // Kind 0 goes to the web view handler, and any other value goes to the ID card fragment.
        // The returned flag tells Android whether the event was consumed.
        switch (this.kind) {
            case 0:
                result = BisaWebView.handleTouch((BisaWebView) this.target, v, event);
                break;
            default:
                result = IdCardPresentationUiFragment.onReleaseTouch((IdCardPresentationUiFragment) this.target, v, event);
                break;
        }
        return result;
    }
}
