/*
 * Callback that takes a PreferenceFragmentCompat and the PreferenceScreen it is starting, and
 * returns a boolean.
 */
package app.ui;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

public interface OnPreferenceStartScreenListener {
    boolean onPreferenceStartScreen(PreferenceFragmentCompat preferenceFragmentCompat, PreferenceScreen preferenceScreen);
}
