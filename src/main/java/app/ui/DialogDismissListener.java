/*
 * Passes a dialog's dismissal on to StartupDialogQueue.onDismissed. onDismiss and call both route
 * through dispatch.
 */
package app.ui;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final StartupDialogQueue queue;

    public DialogDismissListener(StartupDialogQueue startupDialogQueue) {
        this.queue = startupDialogQueue;
    }

    private Object dispatch(int i, Object... objArr) {
        // Only a remainder of 1558, after reducing by the SlotStore-mixed divisor, reaches the
        // queue. Every other code returns null, so call with an arbitrary code does nothing.
        switch (i % (0x866613cd ^ SlotStore.nextShort())) {
            case 1558:
                this.queue.onDismissed((DialogInterface) objArr[0]);
                return null;
            default:
                return null;
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        dispatch(227420, dialogInterface);
    }

    public Object call(int i, Object... objArr) {
        return dispatch(i, objArr);
    }
}
