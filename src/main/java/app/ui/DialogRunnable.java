/*
 * Runnable that asks its EditTextPreferenceDialogFragmentCompat to show the soft input when run,
 * so the request can be posted and carried out later.
 */
package app.ui;

import androidx.preference.EditTextPreferenceDialogFragmentCompat;

public class DialogRunnable implements Runnable {
    public final EditTextPreferenceDialogFragmentCompat owner;

    public DialogRunnable(EditTextPreferenceDialogFragmentCompat owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.scheduleShowSoftInputInner();
    }
}
