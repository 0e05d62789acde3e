/*
 * Orders objects with two delegate comparators combined by Comparisons, picking natural or
 * reversed combination from mode. compare sends a fixed selector through dispatch, which reduces
 * it modulo a value mixed from SlotStore.nextValue() and acts only on case 486; dispatchCall
 * exposes the same routing for caller-supplied selectors.
 */
package app.ui;

import java.util.Comparator;

public final class CombinedComparator implements Comparator {
    public final Comparator primary;
    public final int mode;
    public final Comparator secondary;

    public CombinedComparator(Comparator primary, Comparator secondary, int mode) {
        this.mode = mode;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        // The selector must reduce to case 486 for a comparison to run, and the returned Integer
        // is then unboxed.
        return ((Integer) dispatch(60273, o1, o2)).intValue();
    }

    private Object dispatch(int selector, Object... args) {
        switch (selector % (0x866613cd ^ SlotStore.nextValue())) {
            case 486:
                Object o1 = args[0];
                Object o2 = args[1];
                // Mode 0 chooses compareNatural; every other mode value chooses compareReverse.
                switch (mode) {
                    case 0:
                        return Comparisons.compareNatural(primary, secondary, o1, o2);
                    default:
                        return Comparisons.compareReverse(primary, secondary, o1, o2);
                }
        }
        return null;
    }

    public Object dispatchCall(int selector, Object... args) {
        return dispatch(selector, args);
    }
}
