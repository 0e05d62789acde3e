/*
 * An Iterable that hands every iteration straight to its source.
 */
package app.ui

class IterableWrapper(
    val source: IterableSource
) : Iterable<Any?>, Marker12 {
    override fun iterator(): Iterator<Any?> = source.iterator()
}
