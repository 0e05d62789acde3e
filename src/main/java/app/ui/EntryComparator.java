/*
 * Orders Pair7 entries by their float value, largest first, for use as a raw Comparator. Both
 * compare overloads route through dispatch, which picks a case by the id modulo a runtime value
 * from SlotStore. Each overload unboxes the Integer it gets back, so an id that reaches no case
 * yields null and throws NullPointerException.
 */
package app.ui;

import java.util.Comparator;

public class EntryComparator implements Comparator {

    public final FrameMetrics metrics;

    public EntryComparator(FrameMetrics metrics) {
        this.metrics = metrics;
    }

    @Override
    public int compare(final Object first, final Object second) {
        return (Integer) this.dispatch(126703, first, second);
    }

    private Object dispatch(final int id, final Object... args) {
        switch (id % (0x866613CD ^ SlotStore.slotValue())) {
            case 1: {
                Pair7<String, Float> left = (Pair7) args[0];
                Pair7<String, Float> right = (Pair7) args[1];
                final float lhs = left.value;
                final float rhs = right.value;
                // This gives descending order: left 2.0 and right 5.0 returns 1, placing right
                // first. Equal values, or a NaN on either side, return 0.
                return rhs > lhs ? 1 : (lhs > rhs ? -1 : 0);
            }

            case 486: {
                Object left = args[0];
                Object right = args[1];
                return this.compare((Pair7) left, (Pair7) right);
            }

            default: {
                return null;
            }
        }
    }

    public Object forward(final int id, final Object... args) {
        return this.dispatch(id, args);
    }

    public int compare(final Pair7<String, Float> lhs, final Pair7<String, Float> rhs) {
        return (Integer) dispatch(66431, lhs, rhs);
    }
}
