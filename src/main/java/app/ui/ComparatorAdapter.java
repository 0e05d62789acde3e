/*
 * Single Comparator whose ordering is picked by the kind fixed at construction: kinds 0 to 3 hand
 * both arguments to a static comparison for one element type, and any other value compares them as
 * Double.
 */
package app.ui;

import java.util.Comparator;

public final class ComparatorAdapter implements Comparator {
    public final int kind;

    public ComparatorAdapter(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Arguments are cast without checks, so objects of a type other than the one the kind
        // expects throw ClassCastException.
        switch (this.kind) {
            case 0:
                return IndexFilterKt.compareByIndex((SlotReader) obj, (SlotReader) obj2);
            case 1:
                return Item3.compare((Item3) obj, (Item3) obj2);
            case 2:
                return TextLayoutMeasurer.compare((Pair4) obj, (Pair4) obj2);
            case 3:
                return BuilderImpl.compare((String) obj, (String) obj2);
            default:
                return ((Double) obj).compareTo((Double) obj2);
        }
    }
}
