/*
 * Pairs a source with a transformer and iterates through a SequenceIterator built over itself.
 */
package app.ui

class TransformedSequence<T>(
    private val sequence: ValueSource<T>,
    private val transformer: Function1<T, T>
) : IterableSource<T> {
    override fun iterator(): Iterator<T> {
        return SequenceIterator(this)
    }
}
