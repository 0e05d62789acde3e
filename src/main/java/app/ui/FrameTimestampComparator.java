/*
 * Orders TimestampedItem objects by their timestamp, earliest first. Both public compare methods
 * send their arguments through one opcode switch, which either compares the two timestamps or
 * casts raw objects and calls compareFrames. The queue passed to either constructor is kept in a
 * public field.
 */
package app.ui;

import java.util.Comparator;

/**
 * Comparator is used without a type argument, so compare receives plain Objects and the items are
 * cast to TimestampedItem inside the switch.
 */
public class FrameTimestampComparator implements Comparator {
    public final BoundedWeightedQueue queue;

    public FrameTimestampComparator(BoundedWeightedQueue queue) {
        this.queue = queue;
    }

    public FrameTimestampComparator(BoundedWeightedQueue queue, AccessTag tag) {
        this(queue);
    }

    @Override
    public int compare(Object first, Object second) {
        return (int)dispatch(498711, first, second);
    }

    public int compareFrames(
            TimestampedItem first,
            TimestampedItem second
    ) {
        return (int)dispatch(358723, first, second);
    }

    // The case is selected by the opcode modulo a runtime-derived mask.
    private Object dispatch(int opcode, Object... args) {
        switch (opcode % (0x866613cd ^ SlotStore.getMask())) {
            case 1: {
                TimestampedItem first = (TimestampedItem)args[0];
                TimestampedItem second = (TimestampedItem)args[1];
                // Long.compare returns a negative, zero or positive int without subtracting, so
                // very distant timestamps cannot overflow the result.
                return Long.compare(first.timestamp, second.timestamp);
            }
            case 486: {
                Object firstObj = args[0];
                Object secondObj = args[1];
                return compareFrames(
                    (TimestampedItem)firstObj,
                    (TimestampedItem)secondObj
                );
            }
            default:
                // An unmatched opcode yields null, and unboxing null to int in compare or
                // compareFrames throws NullPointerException.
                return null;
        }
    }

    public Object invoke(int opcode, Object... args) {
        return dispatch(opcode, args);
    }
}
