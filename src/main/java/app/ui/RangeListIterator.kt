/*
 * Iterates over a pooled list between start and end, reading its items array directly by cursor.
 */
package app.ui

internal class RangeListIterator(
    private val list: PooledHashMap<Modifier3>,
    var current: Int = 0,
    val start: Int = 0,
    val end: Int = list.size,
) : ListIterator<Modifier3> {
    override fun hasNext(): Boolean = current < end

    override fun next(): Modifier3 = list.items[current++] as Modifier3

    override fun hasPrevious(): Boolean = current > start

    /**
     * Indices are reported relative to start, so the first element of the range has index 0.
     */
    override fun nextIndex(): Int = current - start

    override fun previous(): Modifier3 = list.items[--current] as Modifier3

    override fun previousIndex(): Int = current - start - 1
}
