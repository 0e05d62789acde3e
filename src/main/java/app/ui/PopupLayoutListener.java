/*
 * On every global layout pass, keeps the popup tied to its anchor: if the host is still ready for
 * the anchor it updates and repositions, otherwise it dismisses.
 */
package app.ui;

import android.view.ViewTreeObserver;

public class PopupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PopupHost host;

    public PopupLayoutListener(final PopupHost host) {
        this.host = host;
    }

    @Override
    public void onGlobalLayout() {
        if (this.host.isReady(this.host.anchor)) {
            this.host.updatePosition();
            PopupHost.reposition(this.host);
        } else {
            this.host.dismiss();
        }
    }
}
