/*
 * Dispatches each holder in one pending batch to its owner, then empties the batch and removes it
 * from the owner's pending collection.
 */
package app.ui;

import java.util.ArrayList;

public class PendingListRunnable implements Runnable {
    public final ArrayList items;
    public final AnimatorHost owner;

    public PendingListRunnable(AnimatorHost animatorHost, ArrayList list) {
        this.owner = animatorHost;
        this.items = list;
    }

    @Override // java.lang.Runnable
    public void run() {
        ArrayList list = this.items;
        // Size is read once, so holders added during dispatch are not dispatched here, but they
        // are still cleared at the end.
        int size = list.size();
        for (int i = 0; i < size; i++) {
            this.owner.dispatchHolder((ItemHolder) list.get(i));
        }
        this.items.clear();
        this.owner.pending.remove(this.items);
    }
}
