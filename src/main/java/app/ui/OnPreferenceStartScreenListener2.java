/*
 * Callback receiving the calling PreferenceFragment and PreferenceScreen, returning a boolean.
 */
package app.ui;

import androidx.preference.PreferenceFragment;
import androidx.preference.PreferenceScreen;

public interface OnPreferenceStartScreenListener2 {
    boolean onPreferenceStartScreen(PreferenceFragment caller, PreferenceScreen pref);
}
