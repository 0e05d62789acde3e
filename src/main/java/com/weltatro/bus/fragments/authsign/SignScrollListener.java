/*
 * Calls SignUiFragment.bindViews whenever the observed view tree scrolls, handing it the TextView,
 * ScrollView and fragment held by this listener. onScrollChanged passes no arguments, so dispatch
 * ignores the argument array and works only from the fields.
 */
package com.weltatro.bus.fragments.authsign;

import android.view.ViewTreeObserver;
import android.widget.ScrollView;
import android.widget.TextView;

import app.ui.Constants;

final public class SignScrollListener implements ViewTreeObserver.OnScrollChangedListener {

    public final SignUiFragment fragment;

    public final ScrollView scrollView;

    public final TextView textView;

    public SignScrollListener(TextView textView, ScrollView scrollView, SignUiFragment fragment) {
        this.textView = textView;
        this.scrollView = scrollView;
        this.fragment = fragment;
    }

    // Selects the action from the call code taken modulo a runtime key.
    private Object dispatch(int i, Object... objects) {
        switch (i % (0x866613cd ^ Constants.getKey())) {
            case 1688:
                ScrollView scrollView = this.scrollView;
                SignUiFragment fragment = this.fragment;
                // Unlike the fragment's other entry points, this call puts the fragment last: text
                // view, then scroll view, then fragment.
                SignUiFragment.bindViews(textView, scrollView, fragment);
                return null;
            default:
                return null;
        }
    }

    @Override
    final public void onScrollChanged() {
        dispatch(619487);
    }

    public Object invoke(int i, Object... objects) {
        return dispatch(i, objects);
    }

}
