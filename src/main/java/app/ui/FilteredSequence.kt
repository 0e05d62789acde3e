package app.ui

/**
 * Sequence over the items of [sequence], filtered by [predicate].
 */
class FilteredSequence<T>(
    private val sequence: Sequence<T>,
    private val matchEntry: Boolean = true,
    private val predicate: (T) -> Boolean
) : Sequence<T> {

    override fun iterator(): Iterator<T> = FilteredNodeIterator(this)
}
