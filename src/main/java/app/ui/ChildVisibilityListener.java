/*
 * Records each selection change in the tracker. When a change targets this listener's item and
 * actually changes the selection, it has the tracker notify every child of the host's view group
 * that the tracker reports visible. The reverse flag inverts the anchor test: with it set,
 * children are notified only when the new selection equals anchor; without it, only when it
 * differs.
 */
package app.ui;

import android.view.View;

public class ChildVisibilityListener implements SelectionListener {
    public final ListHost host;
    public final Curve tracker;
    public final int itemIndex;
    public final boolean reverse;
    public final int anchor;

    public ChildVisibilityListener(ListHost host, Curve tracker, int itemIndex, boolean reverse, int anchor) {
        this.host = host;
        this.tracker = tracker;
        this.itemIndex = itemIndex;
        this.reverse = reverse;
        this.anchor = anchor;
    }

    @Override
    public void onSelectionChanged(int k, int direction, int payload) {
        // Read before setSelected overwrites it, so the later prev != direction test can tell
        // whether the selection really changed.
        int prev = tracker.getSelected();
        // Runs on every call, so the tracker stays current even when k names another item and the
        // method returns early.
        tracker.setSelected(direction);
        if (itemIndex != k) {
            return;
        }
        // Example: with reverse true, anchor 2, prev 1 and direction 2, visible children are
        // notified; a repeated call with direction 2 finds prev equal and does nothing.
        if (prev != direction) {
            if (reverse) {
                if (anchor == direction) {
                    for (int j = 0, len = ListHost.getViewGroup(host).getChildCount(); j < len; j++) {
                        View child = ListHost.getViewGroup(host).getChildAt(j);
                        if (!tracker.isVisible(child)) {
                            continue;
                        }
                        int cur = ListHost.getViewGroup(host).getChildIndex();
                        ConstraintSetBuilder vh = ListHost.getViewGroup(host).findViewHolder(cur);
                        tracker.notifyChild(host, ListHost.getViewGroup(host), cur, vh, child);
                    }
                }
            } else {
                if (anchor != direction) {
                    for (int j = 0, len = ListHost.getViewGroup(host).getChildCount(); j < len; j++) {
                        View child = ListHost.getViewGroup(host).getChildAt(j);
                        if (!tracker.isVisible(child)) {
                            continue;
                        }
                        int cur = ListHost.getViewGroup(host).getChildIndex();
                        ConstraintSetBuilder vh = ListHost.getViewGroup(host).findViewHolder(cur);
                        tracker.notifyChild(host, ListHost.getViewGroup(host), cur, vh, child);
                    }
                }
            }
        }
    }
}
