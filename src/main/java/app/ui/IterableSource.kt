/*
 * A source that produces an iterator and also answers keyed dispatch calls.
 */
package app.ui

interface IterableSource<out T> {
    operator fun iterator(): Iterator<T>

    fun dispatch(p0: Int, vararg p1: Any?): Any?
}
