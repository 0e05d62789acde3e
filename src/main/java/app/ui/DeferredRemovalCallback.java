/*
 * Future callback that clears a shared PendingHolder when the operation completes. On failure it
 * also unregisters each queued EventCallbacks from the rotation object, then empties the list.
 */
package app.ui;

import java.util.List;

public class DeferredRemovalCallback implements FutureCallback2<Void> {
    public final PendingHolder holder;
    public final List pending;
    public final DisplayRotation rotation;

    public DeferredRemovalCallback(PendingHolder pendingHolder, List list, DisplayRotation displayRotation) {
        this.holder = pendingHolder;
        this.pending = list;
        this.rotation = displayRotation;
    }

    @Override
    public void onSuccess(Void voidR) {
        // Success only clears the holder; the pending callbacks stay registered.
        this.holder.value = null;
    }

    @Override
    public void onFailure(Throwable th) {
        this.holder.value = null;
        // Clearing the list after unregistering means a later failure finds it empty and removes
        // nothing twice.
        if (!this.pending.isEmpty()) {
            List list = this.pending;
            DisplayRotation displayRotation = this.rotation;
            for (Object obj : list) {
                ((CaptureRequestInfo) displayRotation).removeEventCallbacks((EventCallbacks) obj);
            }
            this.pending.clear();
        }
    }
}
