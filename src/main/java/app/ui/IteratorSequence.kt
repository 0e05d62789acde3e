/*
 * Each iterator() call takes a fresh iterator from factory and wraps it in WrappedIterator.
 */
package app.ui

internal class IteratorSequence<out T>(
    val factory: ValueProducer<Iterator<T>>,
) : Iterable<Marker12<T>> {
    override fun iterator(): Iterator<Marker12<T>> {
        return WrappedIterator(factory.invoke())
    }
}
