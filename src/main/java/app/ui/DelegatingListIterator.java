/*
 * Read-only ListIterator over a ReadOnlyStringList's backing list. Navigation calls go to an
 * iterator opened on that list at the given start position. remove, set and add each throw
 * UnsupportedOperationException, so the list cannot be changed through this iterator.
 */
package app.ui;

import java.util.ListIterator;

public class DelegatingListIterator implements ListIterator<String> {
    /**
     * Position the delegate was opened at; after construction, the current position comes only
     * from the delegate.
     */
    public final int index;
    public ListIterator<String> delegate;
    public final ReadOnlyStringList owner;

    public DelegatingListIterator(ReadOnlyStringList owner, int index) {
        this.owner = owner;
        this.index = index;
        // listIterator(index) throws IndexOutOfBoundsException when index is below 0 or above the
        // backing list's size.
        this.delegate = ReadOnlyStringList.backingList(owner).listIterator(index);
    }

    @Override // java.util.ListIterator
    public boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override // java.util.ListIterator
    public boolean hasPrevious() {
        return this.delegate.hasPrevious();
    }

    @Override // java.util.ListIterator
    public int nextIndex() {
        return this.delegate.nextIndex();
    }

    @Override // java.util.ListIterator
    public int previousIndex() {
        return this.delegate.previousIndex();
    }

    @Override // java.util.ListIterator
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.ListIterator
    public String previous() {
        return this.delegate.previous();
    }

    @Override // java.util.ListIterator
    public void set(String t) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.ListIterator
    public String next() {
        return this.delegate.next();
    }

    @Override // java.util.ListIterator
    public void add(String e) {
        throw new UnsupportedOperationException();
    }
}
