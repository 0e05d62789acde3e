/*
 * Relays layout changes of a view to SignUiFragment.onContentLayoutChanged, together with the
 * ScrollView and TextView captured at construction. onLayoutChange boxes its eight coordinates
 * into the argument array after the view, and dispatch unboxes them in the same order. New bounds
 * must therefore stay at positions 1 to 4 and old bounds at 5 to 8. A call code whose remainder
 * misses the case does nothing and returns null.
 */
package com.weltatro.bus.fragments.authsign;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import app.ui.Constants;

final public class SignLayoutChangeListener implements View.OnLayoutChangeListener {

    public final SignUiFragment fragment;

    public final ScrollView scrollView;

    public final TextView textView;

    public SignLayoutChangeListener(TextView textView, ScrollView scrollView, SignUiFragment fragment) {
        this.fragment = fragment;
        this.scrollView = scrollView;
        this.textView = textView;
    }

    // Selects the action from the call code taken modulo a runtime key.
    private Object dispatch(int i, Object... objects) {
        switch (i % (0x866613cd ^ Constants.getKey())) {
            case 1616:
                View view = (View) objects[0];
                // Each coordinate is cast back from Integer, so a null or non-Integer entry passed
                // through invoke throws here.
                int left = (Integer) objects[1];
                int top = (Integer) objects[2];
                int right = (Integer) objects[3];
                int bottom = (Integer) objects[4];
                int oldLeft = (Integer) objects[5];
                int oldTop = (Integer) objects[6];
                int oldRight = (Integer) objects[7];
                int oldBottom = (Integer) objects[8];
                ScrollView scrollView = this.scrollView;
                TextView textView = this.textView;
                SignUiFragment.onContentLayoutChanged(fragment, scrollView, textView, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return null;
            default:
                return null;
        }
    }

    @Override
    final public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        dispatch(207549, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
    }

    public Object invoke(int i, Object... objects) {
        return dispatch(i, objects);
    }

}
