/*
 * Callback that receives a PreferenceFragmentCompat and the Preference whose dialog is to be
 * shown, and returns a boolean result.
 */
package app.ui;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

public interface PreferenceDisplayDialogListener {
    boolean onPreferenceDisplayDialog(PreferenceFragmentCompat preferenceFragmentCompat, Preference preference);
}
