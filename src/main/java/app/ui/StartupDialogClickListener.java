/*
 * One dialog click listener class serving two StartupActivity dialog handlers, picked by the mode
 * fixed at construction and passed the activity, dialog and button.
 */
package app.ui;

import android.content.DialogInterface;

import com.weltatro.bus.activities.StartupActivity;

public final class StartupDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final StartupActivity activity;

    public StartupDialogClickListener(StartupActivity startupActivity, int mode) {
        this.mode = mode;
        this.activity = startupActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Only mode 0 goes to the primary handler; any other value, such as 1 or -1, goes to the
        // secondary one.
        switch (this.mode) {
            case 0:
                StartupActivity.primaryDialogListener(this.activity, dialogInterface, which);
                return;
            default:
                StartupActivity.secondaryDialogListener(this.activity, dialogInterface, which);
                return;
        }
    }
}
