/*
 * Wraps a PreferenceGroupAdapter so that its updatePreferences call is put off until whoever holds
 * this Runnable runs it.
 */
package app.ui;

import androidx.preference.PreferenceGroupAdapter;

public class AdapterUpdateRunnable implements Runnable {
    public final PreferenceGroupAdapter adapter;

    public AdapterUpdateRunnable(PreferenceGroupAdapter adapter) {
        this.adapter = adapter;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.adapter.updatePreferences();
    }
}
