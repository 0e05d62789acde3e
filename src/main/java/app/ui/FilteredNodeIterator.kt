/*
 * Lazily filters a FilteredSequence's source, keeping an item when its predicate result equals the
 * negate flag; with negate false, the items the predicate rejects are the ones kept.
 */
package app.ui

internal class FilteredNodeIterator(
    private val predicateHolder: FilteredSequence,
) : Iterator<Any?> {
    val sourceIterator: Iterator<Any?> = predicateHolder.source.iterator()
    var nextItem: Any? = null

    // -1: not computed yet, 0: exhausted, 1: nextItem is ready
    var state = -1

    private fun computeNext() {
        while (sourceIterator.hasNext()) {
            val item = sourceIterator.next()
            val matchesPredicate = (predicateHolder.predicate(item) == predicateHolder.negate)
            if (matchesPredicate) {
                nextItem = item
                state = 1
                return
            }
        }
        state = 0
    }

    override fun next(): Any? {
        if (state == -1) {
            computeNext()
        }
        if (state == 0) throw NoSuchElementException()
        val result = nextItem
        nextItem = null
        // Resetting to -1 makes the next hasNext or next call pull a fresh item from the source,
        // and clearing nextItem drops the reference to the returned item.
        state = -1
        return result
    }

    override fun hasNext(): Boolean {
        if (state == -1) {
            computeNext()
        }
        return state == 1
    }
}
