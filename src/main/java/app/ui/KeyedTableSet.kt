/*
 * Presents a KeyedTable as a mutable set. Every mutating call goes straight to the table and
 * returns the table's result, so changes made through the set land in the table.
 */
package app.ui

internal class KeyedTableSet<E : Any>(
    private val table: KeyedTable<E>
) : DelegatingSet<E>(table), MutableSet<E>, ActionMarker {
    /**
     * Iteration wraps this set, not the table, in a RemovableIterator.
     */
    override fun iterator(): MutableIterator<E> {
        return RemovableIterator(this)
    }

    override fun add(element: E): Boolean {
        return table.add(element)
    }

    override fun remove(element: E): Boolean {
        return table.remove(element)
    }

    override fun addAll(elements: Collection<E>): Boolean {
        return table.addAll(elements)
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        return table.removeAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        return table.retainAll(elements)
    }

    override fun clear() {
        table.clear()
    }
}
