/*
 * Walks a ListStore as ints from index 0, checking the current size on each step.
 */
package app.ui

internal class IndexIterator(private val list: ListStore) : IntIterator() {
    var index = 0

    override fun hasNext(): Boolean = index < list.size()

    override fun nextInt(): Int = list[index++]
}
