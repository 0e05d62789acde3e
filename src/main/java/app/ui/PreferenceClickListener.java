/*
 * Handles a preference click together with its fragment; returns a boolean outcome.
 */
package app.ui;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

public interface PreferenceClickListener {
    boolean onPreferenceClick(PreferenceFragmentCompat preferenceFragmentCompat, Preference preference);
}
