/*
 * Gives sets value equality and an order-independent hash, both handled by the SetHelper
 * companion, so two sets holding the same elements in any order compare equal and hash alike.
 */
package app.ui

internal abstract class AbstractElementSet<E> :
    AbstractSafeCollection<E>(),
    Set<E>,
    Marker12 {
    override fun equals(other: Any?): Boolean = other === (this as Any) || (other is Set<*> && SetHelper.equalsSet(this, other))

    override fun hashCode(): Int = SetHelper.hashOf(this)

    override fun iterator(): Iterator<E> {
        throw UnsupportedOperationException("")
    }

    companion object SetHelper {
        fun equalsSet(
            set: Set<*>,
            other: Set<*>,
        ): Boolean {
            // Equal sizes plus containment of every element of other are enough for equality; for
            // example, {1,2} and {2,3} pass the size check but fail containsAll.
            if (set.size != other.size) {
                return false
            }
            return set.containsAll(other)
        }

        // Order-independent hash: the sum of the element hashes.
        fun hashOf(collection: Collection<*>): Int {
            var hash = 0
            for (element in collection) {
                hash += element?.hashCode() ?: 0
            }
            return hash
        }
    }
}
