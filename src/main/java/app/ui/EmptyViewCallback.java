/*
 * No-op ViewListener whose attach, bind and detach callbacks all ignore the view they receive.
 */
package app.ui;

import android.view.View;

public class EmptyViewCallback implements ViewListener {
    @Override
    public void attachView(View view) {
    }

    @Override
    public void bindView(View view) {
    }

    @Override
    public void detachView(View view) {
    }
}
