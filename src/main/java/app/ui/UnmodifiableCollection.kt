package app.ui

/**
 * An unmodifiable view of another Collection.
 *
 * @param <E> the type of elements held in this collection
 */
internal open class UnmodifiableCollection<E>(collection: Collection<E>) : CollectionView<E>, Collection<E> {

    val inner: Collection<E> = collection

    /**
     * Returns true if this collection contains the specified element.
     *
     * @param element whose presence is to be tested
     * @return true if this collection contains the specified element
     */
    override operator fun contains(element: E): Boolean {
        return inner.contains(element)
    }

    /**
     * Returns true if this collection contains all the specified elements.
     *
     * @param elements collection to be checked for containment in this collection
     * @return true if this collection contains all the specified elements
     */
    override fun containsAll(elements: Collection<E>): Boolean {
        return inner.containsAll(elements)
    }

    /**
     * Compares the specified object with this collection for equality.
     *
     * @param other to be compared for equality with this collection
     * @return true if the specified object is equal to this collection
     */
    override fun equals(other: Any?): Boolean {
        return inner == other
    }

    /**
     * Returns the hash code value for this collection.
     *
     * @return the hash code value for this collection
     */
    override fun hashCode(): Int {
        return inner.hashCode()
    }

    /**
     * Returns true if this collection contains no elements.
     *
     * @return true if this collection contains no elements
     */
    override fun isEmpty(): Boolean {
        return inner.isEmpty()
    }

    /**
     * Returns an Iterator over the collection.
     *
     * @return an Iterator over the collection
     */
    override fun iterator(): Iterator<E> {
        return inner.iterator()
    }

    /**
     * Returns the number of elements in this collection.
     */
    override val size: Int
         get() = inner.size

    override fun toString(): String {
        return inner.toString()
    }
}
