package app.ui

/**
 * A `Sequence` that combines the elements of [first] and [second] through [transform].
 */
class ZipSequence<T1, T2, V>(
    private val first: Sequence<T1>,
    private val second: Sequence<T2>,
    private val transform: (a: T1, b: T2) -> V
) : Sequence<V> {
    override fun iterator(): Iterator<V> = ZipIterator(this)
}
