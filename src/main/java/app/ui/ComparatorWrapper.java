/*
 * Comparator whose behaviour is chosen by switching_field. A value of 0 passes f$0 as a comparator
 * to Ordering.compareWith, and 1 passes it to Ordering.compareWithReversed. Any other value treats
 * f$0 as a SingleArgFunction array for Ordering.compareByFunctions. compare sends a fixed key
 * through dispatch, and call opens the same dispatch to other callers.
 */
package app.ui;

import java.util.Comparator;

public final class ComparatorWrapper
        implements Comparator {
    public final int switching_field;
    public final Object f$0;

    public ComparatorWrapper(Object obj, int i) {
        this.switching_field = i;
        this.f$0 = obj;
    }

    @Override
    public final int compare(Object a, Object b) {
        // The cast unboxes the Integer returned by dispatch. If the key matches no case, dispatch
        // gives null and this unboxing throws NullPointerException.
        return (Integer) dispatch(213062, a, b);
    }

    // Keyed dispatch: only the key used by compare selects a branch.
    private Object dispatch(int d, Object... va) {
        // The divisor comes from ObjectCrypt.value() at run time, so the case a key reaches can't
        // be read from the constant alone.
        switch (d % (0x866613cd ^ ObjectCrypt.value())) {
            case 486: {
                Object obj = va[0];
                Object obj2 = va[1];
                int result;
                switch (this.switching_field) {
                    case 0:
                        result = Ordering.compareWith((Comparator) this.f$0, obj, obj2);
                        break;
                    case 1:
                        result = Ordering.compareWithReversed((Comparator) this.f$0, obj, obj2);
                        break;
                    default:
                        // The default branch also takes negative and other unlisted values. f$0
                        // must then be a SingleArgFunction[], or the cast throws
                        // ClassCastException.
                        result = Ordering.compareByFunctions((SingleArgFunction[]) this.f$0, obj, obj2);
                        break;
                }
                return result;
            }
        }
        return null;
    }

    public Object call(int d, Object... args) {
        return dispatch(d, args);
    }
}
