package app.ui;

import java.util.Iterator;

/** Provides a read-only {@link Iterator} view of a {@link ReadOnlyStringList}. */
public class WrappedStringIterator implements Iterator<String> {
    public final ReadOnlyStringList list;
    public Iterator<String> delegate;

    public WrappedStringIterator(ReadOnlyStringList l) {
        list = l;
        delegate = ReadOnlyStringList.unwrap(list).iterator();
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public String next() {
        return delegate.next();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
