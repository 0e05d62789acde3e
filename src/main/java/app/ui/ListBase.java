/*
 * Abstract list base that can be frozen. Every mutating method first calls ensureMutable, which
 * throws UnsupportedOperationException once makeImmutable has cleared the mutable flag; otherwise
 * the call defers to AbstractList, so subclasses provide get, size and the element-level add, set
 * and remove. equals and hashCode walk elements by index instead of through an iterator.
 * Subclasses must also implement copyWithCapacity.
 */
package app.ui;

import java.util.AbstractList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

public abstract class ListBase<E> extends AbstractList<E> implements FreezableList<E> {
    public static final int DEFAULT_CAPACITY = 10;
    /**
     * Whether or not this list is modifiable.
     */
    public boolean mutable;

    public ListBase() {
        this(true);
    }

    /**
     * A list built with false rejects every mutation from the start.
     */
    public ListBase(boolean isMutable) {
        mutable = isMutable;
    }

    @Override
    public boolean add(E e) {
        ensureMutable();
        return super.add(e);
    }

    @Override
    public boolean addAll(Collection<? extends E> c) {
        ensureMutable();
        return super.addAll(c);
    }

    @Override
    public void add(int index, E element) {
        ensureMutable();
        super.add(index, element);
    }

    @Override
    public boolean addAll(int index, Collection<? extends E> c) {
        ensureMutable();
        return super.addAll(index, c);
    }

    @Override
    public void clear() {
        ensureMutable();
        super.clear();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof List)) {
            return false;
        }
        // Lists without RandomAccess use AbstractList's iterator-based comparison; the indexed
        // loop below runs only against RandomAccess lists.
        if (!(o instanceof RandomAccess)) {
            return super.equals(o);
        }

        List<?> other = (List<?>) o;
        final int size = this.size();
        if (size != other.size()) {
            return false;
        }

        for (int i = 0; i < size; i++) {
            // Elements are compared with equals in index order, and the first mismatch ends the
            // loop.
            if (!this.get(i).equals(other.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int size = this.size();
        int hashCode = 1;
        for (int i = 0; i < size; i++) {
            // Same formula as List.hashCode, so equal lists hash alike: for elements hashing to 2
            // and 5 the result is 31*(31*1+2)+5 = 1028.
            hashCode = 31 * hashCode + this.get(i).hashCode();
        }
        return hashCode;
    }

    @Override
    public E remove(int index) {
        ensureMutable();
        return super.remove(index);
    }

    @Override
    public boolean remove(Object o) {
        ensureMutable();
        // Finds the first equal element, so only that one occurrence is removed; an absent element
        // leaves the list unchanged and returns false.
        int index = indexOf(o);
        if (index == -1) {
            return false;
        }
        remove(index);
        return true;
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        ensureMutable();
        return super.removeAll(c);
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        ensureMutable();
        return super.retainAll(c);
    }

    @Override
    public E set(int index, E element) {
        ensureMutable();
        return super.set(index, element);
    }

    @Override
    public final void makeImmutable() {
        // Freezing is one-way, since no method here sets mutable back to true, and calling this
        // again has no effect.
        if (mutable) {
            mutable = false;
        }
    }

    @Override
    public boolean isMutable() {
        return mutable;
    }

    public void ensureMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public abstract FreezableList copyWithCapacity(int capacity);
}
