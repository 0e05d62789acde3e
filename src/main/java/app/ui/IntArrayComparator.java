/*
 * Compares int arrays by subtracting their first elements; the RangeOrder field is stored but not
 * read.
 */
package app.ui;

import java.util.Comparator;

public class IntArrayComparator implements Comparator<int[]> {
    public final RangeOrder order;

    public IntArrayComparator(RangeOrder order) {
        this.order = order;
    }

    // Orders arrays by their first element.
    @Override
    public int compare(int[] first, int[] second) {
        // Both arrays need at least one element. For example, {3} against {5} gives -2, so {3}
        // sorts first.
        return first[0] - second[0];
    }
}
