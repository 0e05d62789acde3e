/*
 * Iterates the entries of an EntrySource, handing its entries to BaseEntryIterator. next and
 * nextEntry both pass a selector to a private dispatch that reduces it modulo a value mixed from
 * SlotStore.slot0(). The two handled remainders return the next entry or the first entry, and any
 * other remainder goes to the base class's invoke.
 */
package app.ui;

import java.util.Map;

public class EntryIterator5 extends BaseEntryIterator {
    public final EntrySource iterable;

    public EntryIterator5(EntrySource iterable) {
        super(iterable.entries);
        this.iterable = iterable;
    }

    // Routes a selector to the matching entry accessor; others go to the base class.
    private Object dispatch(int method, Object... args) {
        int slot = method % (0x866613cd ^ SlotStore.slot0());
        switch (slot) {
            case 1412:
                Map.Entry entry = nextEntry();
                return entry;
            case 2:
                Map.Entry firstEntry = firstEntry();
                return firstEntry;
            default:
                // The base class receives the reduced slot, not the original selector.
                return super.invoke(slot, args);
        }
    }

    @Override
    public Object next() {
        // Declared to return Object, so next yields whatever dispatch returns for this selector,
        // possibly from the base class.
        return dispatch(0x564d3);
    }

    public Map.Entry nextEntry() {
        return (Map.Entry) dispatch(0x1b925);
    }

    @Override
    public Object invoke(int method, Object... args) {
        return dispatch(method, args);
    }
}
