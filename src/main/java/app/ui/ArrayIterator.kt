/*
 * Yields store elements for positions from index up to end, each mapped through
 * IndexedStore.slotIndex. Past end, next returns null rather than throwing.
 */
package app.ui

internal class ArrayIterator(
    var index: Int,
    private val end: Int,
    private val store: IndexedStore
) : Iterator<Any?> {
    override fun hasNext(): Boolean {
        return index < end
    }

    override fun next(): Any? {
        if (hasNext()) {
            return IndexedStore.elements(store)[IndexedStore.slotIndex(store, index++)]
        } else {
            return null
        }
    }
}
