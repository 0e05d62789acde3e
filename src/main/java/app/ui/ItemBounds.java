/*
 * Mutable snapshot of a view holder's item view edges, filled in place by capture so one instance
 * can be reused.
 */
package app.ui;

import android.view.View;

public class ItemBounds {
    public int flags;
    public int left;
    public int top;
    public int right;
    public int bottom;

    public ItemBounds capture(ViewHolder3 h) {
        return capture(h, 0);
    }

    public ItemBounds capture(ViewHolder3 holder, int flags) {
        final View root = holder.itemView;
        left = root.getLeft();
        top = root.getTop();
        right = root.getRight();
        bottom = root.getBottom();
        // Returns this so the capture can be chained or assigned directly.
        return this;
    }
}
