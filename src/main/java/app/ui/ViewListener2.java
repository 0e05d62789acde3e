package app.ui;

import android.view.View;

/**
 * Listener interface that receives a view.
 */
public interface ViewListener2 {
    /**
     * Called with a view.
     *
     * @param view The view passed to the listener.
     */
    public void onViewClicked(View view);
}
