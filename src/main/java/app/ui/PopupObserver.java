/*
 * Relays adapter data events to a popup host: a change shows the popup only when the host has
 * items, and invalidation always dismisses it.
 */
package app.ui;

import android.database.DataSetObserver;

public class PopupObserver extends DataSetObserver {
    public final PopupHost2 host;

    public PopupObserver(PopupHost2 popupHost2) {
        this.host = popupHost2;
    }

    @Override // android.database.DataSetObserver
    public void onChanged() {
        // With no items the popup is left as it is, not dismissed.
        if (this.host.hasItems()) {
            this.host.show();
        }
    }

    @Override // android.database.DataSetObserver
    public void onInvalidated() {
        this.host.dismiss();
    }
}
