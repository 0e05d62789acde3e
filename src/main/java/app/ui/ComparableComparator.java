/*
 * Compares two objects as Comparable values. Every path runs through select, which casts both
 * arguments and picks a case from the remainder of a selector code against a value from
 * SlotStore.nextSlot().
 */
package app.ui;

import java.util.Comparator;

public class ComparableComparator implements Comparator {
    public ComparableComparator() {
    }

    private Object select(int d, Object... p) {
        Integer result;
        // Unmatched remainders return null, but compare and compareComparables unbox the result to
        // int, so they rely on the selector reaching a case.
        switch (d % (0x866613cd ^ SlotStore.nextSlot())) {
            case 486: {
                Comparable first = (Comparable) p[0];
                Comparable second = (Comparable) p[1];
                result = compareComparables(first, second);
                break;
            }
            case 1:
                result = ((Comparable) p[0]).compareTo((Comparable) p[1]);
                break;
            default:
                return null;
        }
        return result;
    }

    @Override
    public int compare(Object p1, Object p2) {
        return (Integer) select(598356, p1, p2);
    }

    public Object dispatch(int d, Object... p) {
        return select(d, p);
    }

    public int compareComparables(Comparable c1, Comparable c2) {
        return (Integer) select(491583, c1, c2);
    }
}
