/*
 * When a real position is selected and the host has a selection handler, turns that handler's
 * selection off.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

public class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final PopupHost2 host;

    public SpinnerSelectionListener(PopupHost2 spinnerPopup) {
        this.host = spinnerPopup;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        // Position -1 means no valid item, so the handler is left unchanged.
        if (position != -1 && this.host.selectionHandler != null) {
            this.host.selectionHandler.setSelectionEnabled(false);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
