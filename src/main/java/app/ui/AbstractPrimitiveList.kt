/*
 * Builds List read operations on two abstract members, get and size. Iterators, list cursors and
 * sublists are separate classes handed this list, and equality and hashing go through the shared
 * CHECKS instance, so subclasses supply only element access and length.
 */
package app.ui

abstract class AbstractPrimitiveList<E> : AbstractSafeCollection<E>(), List<E>, IndexedCollection {
    companion object {
        @JvmField
        val CHECKS = IndexChecks()
        const val LIMIT: Int = kotlin.Int.MAX_VALUE - 8
    }

    abstract override fun get(index: Int): E

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is List<*>) return false
        return CHECKS.list_equals(this, other)
    }

    override fun hashCode(): Int =
        CHECKS.list_hash(this)

    override fun indexOf(element: E): Int {
        val underlyingIterator = this.iterator()
        // The range only bounds the counter; the loop ends when the iterator is exhausted, so an
        // empty list returns -1.
        for (i in 0..Int.MAX_VALUE) {
            if (!underlyingIterator.hasNext()) break
            if (underlyingIterator.next() == element) return i
        }
        return -1
    }

    override fun lastIndexOf(element: E): Int {
        val underlyingIterator = this.listIterator(size)
        while (underlyingIterator.hasPrevious())
            // After previous() the cursor sits before the match, so nextIndex() is its position,
            // e.g. 2 for a match at index 2.
            if (underlyingIterator.previous() == element) return underlyingIterator.nextIndex()
        return -1
    }

    override fun iterator(): Iterator<E> {
        return IndexedListIterator(this)
    }

    override fun listIterator(): ListIterator<E> {
        return ListCursor<E>(this, 0)
    }

    override fun listIterator(index: Int): ListIterator<E> {
        return ListCursor<E>(this, index)
    }

    override fun subList(fromIndex: Int, toIndex: Int): List<E> {
        return RandomAccessSubList(this, fromIndex, toIndex)
    }

    abstract override val size: Int
}
