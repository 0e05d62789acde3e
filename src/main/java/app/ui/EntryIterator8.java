/*
 * Iterates a TransformingMap's entries by forwarding to an underlying iterator and wrapping each
 * raw Map.Entry it returns in a TransformingMapEntry bound to the outer map.
 */
package app.ui;

import java.util.Iterator;
import java.util.Map;

public class EntryIterator8 implements Iterator {

    public final TransformingMap outer;
    public final Iterator delegate;
    public EntryIterator8(TransformingMap outer, Iterator delegate) {
        this.outer = outer;
        this.delegate = delegate;
    }

    @Override
    public boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public void remove() {
        // Removal goes straight to the underlying iterator, so it follows that iterator's removal
        // rules and state.
        this.delegate.remove();
    }

    @Override
    public Map.Entry next() {
        return new TransformingMapEntry(this.outer, (Map.Entry) delegate.next());
    }
}
