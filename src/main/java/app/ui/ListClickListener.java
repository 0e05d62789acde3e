package app.ui;

import android.content.DialogInterface;

import androidx.preference.ListPreferenceDialogFragmentCompat;

public class ListClickListener implements DialogInterface.OnClickListener {
	public final ListPreferenceDialogFragmentCompat fragment;

	public ListClickListener(ListPreferenceDialogFragmentCompat fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		fragment.mClickedDialogEntryIndex = which;
		// Clicking on an item simulates the positive button
		// click, and dismisses the dialog.
		fragment.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
		dialog.dismiss();
	}
}
