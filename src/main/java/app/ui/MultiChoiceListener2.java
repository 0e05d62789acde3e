/*
 * Dialog multi-choice listener that copies each checkbox toggle into the fragment's pending value
 * set and records whether that set changed.
 */
package app.ui;

import android.content.DialogInterface;

import androidx.preference.MultiSelectListPreferenceDialogFragment;

public class MultiChoiceListener2 implements DialogInterface.OnMultiChoiceClickListener {
    public final MultiSelectListPreferenceDialogFragment fragment;

    public MultiChoiceListener2(MultiSelectListPreferenceDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnMultiChoiceClickListener
    public void onClick(DialogInterface dialogInterface, int i, boolean isChecked) {
        // Checking adds the entry value at position i, and unchecking removes it; add returns
        // false for a value already present and remove returns false for an absent one.
        if (isChecked) {
            MultiSelectListPreferenceDialogFragment multiSelectListPreferenceDialogFragment = this.fragment;
            // The |= keeps mPreferenceChanged true once any toggle has changed the set, even if a
            // later toggle undoes it.
            multiSelectListPreferenceDialogFragment.mPreferenceChanged |= multiSelectListPreferenceDialogFragment.mNewValues.add(this.fragment.mEntryValues[i].toString());
        } else {
            MultiSelectListPreferenceDialogFragment multiSelectListPreferenceDialogFragment2 = this.fragment;
            multiSelectListPreferenceDialogFragment2.mPreferenceChanged |= multiSelectListPreferenceDialogFragment2.mNewValues.remove(this.fragment.mEntryValues[i].toString());
        }
    }
}
