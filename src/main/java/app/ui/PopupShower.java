/*
 * Shows a popup later, as a Runnable, only when its anchor view is attached to a window, has more
 * items than children, and has no more children than the host's threshold.
 */
package app.ui;

import android.view.View;

public class PopupShower implements Runnable {
    public final PopupHost2 host;

    public PopupShower(PopupHost2 host) {
        this.host = host;
    }

    @Override
    public void run() {
        View view = this.host.anchorView;
        if (view != null && view.isAttachedToWindow() && this.host.anchorView.getCount() > this.host.anchorView.getChildCount() && this.host.anchorView.getChildCount() <= this.host.threshold) {
            // The input method mode is set before show() so that the popup opens with it.
            this.host.popup.setInputMethodMode(2);
            this.host.show();
        }
    }
}
