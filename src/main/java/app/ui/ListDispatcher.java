/*
 * Function object whose id picks one of six conversions on its single argument, mapping sequences,
 * iterables and entries through Sequences2 and ValueMapper. Both invoke and dispatch pass through
 * a key check against the current slot value before any conversion runs.
 */
package app.ui;

public final class ListDispatcher implements ObjectFunction {
    public final int id;

    public ListDispatcher(int i) {
        this.id = i;
    }

    private Object dispatchInternal(int i, Object... objArr) {
        // The key must leave remainder 1225 when divided by a divisor derived from
        // SlotStore.currentSlot(); otherwise null is returned and the arguments are never read.
        // Only the first argument is used, so an empty array throws once the check passes.
        int i2 = i % (0x866613cd ^ SlotStore.currentSlot());
        if (i2 != 1225) {
            return null;
        }
        Object obj = objArr[0];
        int i3 = this.id;
        switch (i3) {
            case 0:
                return Sequences2.toList((ValueSequence) obj);
            case 1:
                return Sequences2.iteratorOf((Iterable) obj);
            case 2:
                return Sequences2.emptySequenceOf(obj);
            case 3:
                return ValueMapper.mapEntry((DataEntry) obj);
            case 4:
                return ValueMapper.mapValue(obj);
            default:
                // Ids 5 and above, and negative ids, all reach this branch.
                return ValueMapper.mapDefault(obj);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Uses the fixed key 320089, so whether invoke returns a value depends on the slot value
        // at call time.
        return dispatchInternal(320089, obj);
    }

    @Override
    public Object dispatch(int i, Object... objArr) {
        return dispatchInternal(i, objArr);
    }
}
