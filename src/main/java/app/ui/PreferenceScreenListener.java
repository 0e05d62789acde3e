/*
 * Callback interface with one method that receives the androidx PreferenceScreen to set up.
 */
package app.ui;

import androidx.preference.PreferenceScreen;

public interface PreferenceScreenListener {
    void onCreatePreferences(PreferenceScreen target);
}
