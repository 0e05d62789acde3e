/*
 * Bridges list item clicks to a dialog click listener. Each click passes the dialog and the
 * clicked position to the listener held by adapterHolder, then may close the dialog.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

public class DialogItemClickListener implements AdapterView.OnItemClickListener {
    public final AdapterHolder adapterHolder;
    public final DialogHolder dialogHolder;

    public DialogItemClickListener(AdapterHolder adapterHolder, DialogHolder dialogHolder) {
        this.adapterHolder = adapterHolder;
        this.dialogHolder = dialogHolder;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
        // The listener always runs before any dismissal. Whether the dialog is then closed depends
        // on adapterHolder.dismissOnClick.
        adapterHolder.listener.onClick(dialogHolder.dialog, which);
        if (!adapterHolder.dismissOnClick) {
            dialogHolder.dialog.dismiss();
        }
    }
}
