package app.ui;

import android.content.DialogInterface;

import androidx.preference.MultiSelectListPreferenceDialogFragmentCompat;

/**
 * Adds or removes the clicked entry's value in the dialog's selection and records whether the selection changed.
 */
public class MultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener
{
  public final MultiSelectListPreferenceDialogFragmentCompat dialogFragment;

  public MultiChoiceListener(MultiSelectListPreferenceDialogFragmentCompat aFragment)
  {
    dialogFragment = aFragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which, boolean isChecked)
  {
    // add and remove return false when the value is already present or absent, and |= keeps any
    // earlier true, so a no-op click never clears the changed flag.
    if (isChecked)
      dialogFragment.mPreferenceChanged |= dialogFragment.mNewValues.add(dialogFragment.ࡨ[which].toString());
    else
      dialogFragment.mPreferenceChanged |= dialogFragment.mNewValues.remove(dialogFragment.ࡨ[which].toString());
  }
}
