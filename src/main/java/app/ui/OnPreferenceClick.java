/*
 * Callback that receives the clicked preference and returns a boolean result.
 */
package app.ui;

import androidx.preference.Preference;

public interface OnPreferenceClick {
    boolean onPreferenceClick(Preference preference);
}
