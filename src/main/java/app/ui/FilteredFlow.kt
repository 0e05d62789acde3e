/*
 * Iterable whose iterator is a FilteringIterator2 built over this instance, with its source and
 * predicate.
 */
package app.ui

class FilteredFlow<T>(
    val source: IterableSource<T>,
    val predicate: AlphaTarget<T, Boolean>
) : IterableSource<T> {

    override fun iterator(): Iterator<T> {
        val delegate = FilteringIterator2(this)
        return delegate
    }
}
