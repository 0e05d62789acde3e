package app.ui;

import android.view.View;

public class ShowRunnable implements Runnable {
    public final PopupHost2 host;

    public ShowRunnable(PopupHost2 popupHost) {
        host = popupHost;
    }

    @Override
    public void run() {
        View anchorView = this.host.getAnchorView();
        if (anchorView != null && anchorView.getWindowToken() != null) {
            this.host.show();
        }
    }
}
