/*
 * Presents HashTableSlots as a read-only Set, passing size, membership and emptiness checks to the
 * slots and iterating through a SlotIteratorBlock built over this set.
 */
package app.ui

class ReadOnlySet<T>(val slots: HashTableSlots<T>) : Set<T> {
    override val size: Int
        get() = slots.count()

    override fun contains(element: T): Boolean = slots.containsSlot(element)

    /**
     * True for an empty collection, since all holds when there is nothing to check.
     */
    override fun containsAll(elements: Collection<T>): Boolean =
        elements.all(slots::containsSlot)

    override fun isEmpty(): Boolean = slots.isEmptySlots()

    override fun iterator(): Iterator<T> = IteratorBuilders.iterator(SlotIteratorBlock(this, null))

    companion object {
        const val CAPACITY = 8
    }
}
