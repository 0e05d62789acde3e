/*
 * Wraps an iterator so that each element is paired with its zero-based position.
 */
package app.ui

class WrappedIterator<T>(private val iterator: Iterator<T>) : Iterator<DataEntry<T>> {
    private var index = 0

    override fun hasNext() = iterator.hasNext()

    override fun next(): DataEntry<T> {
        val current = index++
        if (current < 0) {
            EmptyGroups.throwCountOverflow()
        }
        return DataEntry(current, iterator.next())
    }
}
