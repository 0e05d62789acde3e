/*
 * Forwards a popup's dismissal to the holder's callback, if one is set.
 */
package app.ui;

import android.widget.PopupWindow;

public class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final MenuHolder holder;

    public PopupDismissListener(MenuHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onDismiss() {
        // Read at dismissal time, so a callback set or cleared after construction still takes
        // effect.
        DismissCallback callback = holder.dismissCallback;
        if (callback != null) {
            callback.onDismiss(holder);
        }
    }
}
