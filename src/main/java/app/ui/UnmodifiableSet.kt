/*
 * Presents a BackingSet as a read-only Kotlin Set by delegating size, membership, text and hash to
 * it. Iteration goes through a separate generator, so callers never hold the backing set's own
 * iterator.
 */
package app.ui

class UnmodifiableSet<E>(val backingSet: BackingSet<E>) : Set<E> {

    override val size: Int
        get() = backingSet.size

    override fun isEmpty(): Boolean {
        return backingSet.isEmpty()
    }

    override fun contains(element: E): Boolean {
        return backingSet.contains(element)
    }

    override fun containsAll(elements: Collection<E>): Boolean {
        // Stops at the first missing element, and an empty collection yields true.
        for (element in elements) {
            if (!backingSet.contains(element)) {
                return false
            }
        }
        return true
    }

    override fun iterator(): Iterator<E> {
        // Lazily yields the backing set's elements through a sequence builder
        return iterator {
            val elements = backingSet.iterator()
            while (elements.hasNext()) {
                yield(elements.next())
            }
        }
    }

    override fun toString(): String {
        return backingSet.toString()
    }

    override fun hashCode(): Int {
        return backingSet.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality needs the exact same class, so a plain Set with identical elements is never
        // equal, though hashes may match.
        if (other == null || javaClass != other.javaClass) return false
        val that = other as UnmodifiableSet<*>
        return this.backingSet == that.backingSet
    }
}
