/*
 * Mutable set whose writes each go straight to the delegate and return its result, while reads
 * come from the UnmodifiableSet base over that same delegate, so changes made here show up in
 * reads at once.
 */
package app.ui

/**
 * Mutable set that forwards all writes to [delegate].
 */
class WrappedMutableSet<E>(
    private val delegate: MutableCollectionDelegate<E>
) : UnmodifiableSet<E>(delegate), MutableSet<E>, ActionMarker {

    override fun add(element: E): Boolean{
        return delegate.add(element)
    }

    override fun addAll(collection: Collection<E>): Boolean{
        return delegate.addAll(collection)
    }

    override fun clear() {
        delegate.clear()
    }

    /**
     * The iterator is built over this set, not over the delegate directly.
     */
    override fun iterator(): MutableIterator<E> {
        return ListCursor2(this)
    }

    override fun remove(element: E): Boolean{
        return delegate.remove(element)
    }

    override fun removeAll(collection: Collection<E>): Boolean{
        return delegate.removeAll(collection)
    }

    override fun retainAll(collection: Collection<E>): Boolean{
        return delegate.retainAll(collection)
    }
}
