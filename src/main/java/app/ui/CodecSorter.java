/*
 * Orders list item specs by the class of their item: view-finder state items first, media codec
 * items last, everything else between. Sorting happens only when the provider lookup at
 * construction succeeds; otherwise lists are left untouched.
 */
package app.ui;

import android.media.MediaCodec;

import java.util.Collections;
import java.util.List;

public class CodecSorter {
    public static final int ORDER_DEFAULT = 1;
    public static final int ORDER_FIRST = 0;
    public static final int ORDER_LAST = 2;
    public final boolean sortEnabled = ConfigLoader2.find(AlwaysTrueProvider.class) != null;

    private int orderOf(Item node) {
        if (node.getItemClass() == MediaCodec.class) {
            return ORDER_LAST;
        }

        if (node.getItemClass() == ViewFinderState.class) {
            return ORDER_FIRST;
        }

        return ORDER_DEFAULT;
    }

    public static int compare(CodecSorter sorter, ListItemSpec first, ListItemSpec second) {
        return sorter.compareItems(first, second);
    }

    /**
     * Ranks lie in 0..2, so the difference cannot overflow; a codec item against a default one
     * gives 2-1=1, placing the codec later.
     */
    private int compareItems(ListItemSpec first, ListItemSpec second) {
        return this.orderOf(first.getItem()) - this.orderOf(second.getItem());
    }

    public void sort(List<ListItemSpec> items) {
        if (!this.sortEnabled) {
            return;
        }
        // Collections.sort is stable, so items of equal rank keep their original relative order.
        Collections.sort(items, new OrderComparator(this, 0));
    }
}
