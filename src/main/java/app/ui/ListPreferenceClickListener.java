/*
 * Dialog click listener that records the tapped entry index on the list-preference fragment,
 * forwards a positive-button click (-1) to it and dismisses the dialog.
 */
package app.ui;

import android.content.DialogInterface;

public class ListPreferenceClickListener implements DialogInterface.OnClickListener {
    public final androidx.preference.ListPreferenceDialogFragment fragment;

    public ListPreferenceClickListener(androidx.preference.ListPreferenceDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Stored before onClick so the fragment reads the chosen entry.
        this.fragment.mClickedDialogEntryIndex = which;
        this.fragment.onClick(dialog, -1);
        dialog.dismiss();
    }
}
