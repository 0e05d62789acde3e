package app.ui;

import android.content.DialogInterface;

import com.weltatro.bus.application.BankIDActivity;

/** The buttons of {@link AuthDialogManager}'s rationale dialog: mode 0 the positive one, else the negative one. */
public final class RationaleClickListener implements DialogInterface.OnClickListener {
    public final DialogHost host;
    public final BankIDActivity activity;
    public final int mode;

    public RationaleClickListener(DialogHost host, BankIDActivity activity, int mode) {
        this.host = host;
        this.activity = activity;
        this.mode = mode;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0:
                AuthDialogManager.dispatchPositiveClick(this.host, this.activity, dialogInterface, which);
                return;
            default:
                AuthDialogManager.dispatchNegativeClick(this.host, this.activity, dialogInterface, which);
                return;
        }
    }
}
