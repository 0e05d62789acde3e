/*
 * Handles a click in the spinner's drop-down by selecting that position in the host's list and
 * then dismissing the popup.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;

public class SpinnerItemClickListener implements AdapterView.OnItemClickListener {
    public final PopupHost host;
    public final AppCompatSpinner spinner;

    public SpinnerItemClickListener(final PopupHost host, final AppCompatSpinner spinner) {
        this.host = host;
        this.spinner = spinner;
    }

    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int pos, final long id) {
        host.dropDownList.setSelection(pos);
        // The click is re-dispatched only when the list has its own listener, and it uses the id
        // from host.adapter rather than the id argument.
        if (this.host.dropDownList.getOnItemClickListener() != null) {
            host.dropDownList.performItemClick(view, pos, host.adapter.getItemId(pos));
        }
        host.dismiss();
    }
}
