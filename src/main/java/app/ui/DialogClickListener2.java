/*
 * Handles a dialog button click by passing a fixed key to a dispatcher. On a matching branch, the
 * dispatcher forwards the dialog and button id to MessageWorker.onDialogCancel.
 */
package app.ui;

import android.content.DialogInterface;

public final class DialogClickListener2
        implements android.content.DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int id) {
        this.dispatchLocal(632607, dialog, id);
    }

    private Object dispatchLocal(int key, Object... args) {
        // The divisor depends on SlotStore.current() at call time, so whether a key lands on case
        // 1522 depends on that runtime value. Any other remainder returns null and does nothing.
        switch (key % (0x866613cd ^ SlotStore.current())) {
            case 1522:
                DialogInterface dialog = (DialogInterface) args[0];
                Integer id = (Integer) args[1];
                MessageWorker.onDialogCancel(dialog, id);
                return null;

            default:
                return null;
        }
    }

    public Object dispatch(int key, Object... args) {
        return this.dispatchLocal(key, args);
    }
}
