/*
 * Bundles a source with transform and iterator-selecting functions; each iterator() call creates a
 * new FlatMapIterator over it.
 */
package app.ui

class FlatMapIterableSource<T, R, E>(
    private val source: IterableSource<T>,
    private val transformer: (T) -> R,
    private val iteratorSelector: (R) -> Iterator<E>,
) : IterableSource<E> {
    override fun iterator(): Iterator<E> {
        return FlatMapIterator(this)
    }
}
