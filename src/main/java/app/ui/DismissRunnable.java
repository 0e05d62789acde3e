/*
 * Runnable that, when run, passes the wrapped DialogFragment's current mDialog to that same
 * fragment's mOnDismissListener.
 */
package app.ui;

import androidx.fragment.app.DialogFragment;

public class DismissRunnable implements Runnable {
    public final DialogFragment fragment;

    public DismissRunnable(DialogFragment dialogFragment) {
        this.fragment = dialogFragment;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.fragment.mOnDismissListener.onDismiss(this.fragment.mDialog);
    }
}
