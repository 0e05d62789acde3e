/*
 * Supplies an ordering integer for a Preference, taken either from the object or from its key.
 */
package app.ui;

import androidx.preference.Preference;

public interface PreferenceOrder {
    int orderOf(Preference preference);

    int orderOfKey(String str);
}
