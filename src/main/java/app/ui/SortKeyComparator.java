/*
 * Orders SortKeyItem objects by ascending sort key, using the difference between the two keys.
 */
package app.ui;

import java.util.Comparator;

public class SortKeyComparator implements Comparator<SortKeyItem> {
    public final ByteToBitConverter enlargedOnlySetter;

    public SortKeyComparator(ByteToBitConverter enlargedOnlySetter) {
        this.enlargedOnlySetter = enlargedOnlySetter;
    }

    @Override
    public int compare(SortKeyItem v1, SortKeyItem v2) {
        // The result is negative when v1's key is smaller, zero when the keys are equal, and
        // positive otherwise.
        return v1.getSortKey() - v2.getSortKey();
    }
}
