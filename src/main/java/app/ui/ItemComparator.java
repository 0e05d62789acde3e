/*
 * Comparator that casts both arguments to LinkInfo and defers ordering to
 * LinkComparator.compareLinks; arguments of other types throw ClassCastException.
 */
package app.ui;

import java.util.Comparator;

public final class ItemComparator implements Comparator {

    @Override
    public final int compare(Object g1, Object g2) {
        return LinkComparator.compareLinks((LinkInfo) g1, (LinkInfo) g2);
    }
}
