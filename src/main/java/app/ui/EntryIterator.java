package app.ui;

import java.util.Iterator;
import java.util.Map;

public class EntryIterator extends ResultHandler7 implements Iterator {

    public final EntryList head;
    public LinkedEntry current;

    public boolean atHead = true; // true while positioned before the first entry

    public EntryIterator(EntryList head) {
        this.head = head;
    }

    @Override
    public boolean hasNext() {
        if (atHead) return head.first != null;
        return current != null && current.next != null;
    }

    @SuppressWarnings("ReferenceEquality")
    @Override
    public void onEntryRemoved(LinkedEntry entry) {
        if (entry == current) {
            current = current.previous;
            atHead = current == null;
        }
    }

    @SuppressWarnings("NullAway")
    @Override
    public Map.Entry next() {
        if (atHead) {
            atHead = false;
            current = head.first;
        } else {
            current = current != null ? current.next : null;
        }
        return current;
    }
}
