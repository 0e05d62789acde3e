/*
 * Iterates the map's values by position, from 0 up to size - 1.
 */
package app.ui

public class LongSourceIterator(
    private val source: app.ui.LongSparseMap
) : ValueIterator2() {
    public var index: Int = 0

    public override fun hasNext(): Boolean {
        return this.index < this.source.size()
    }

    public override fun nextLong(): Long {
        val key: Int = index

        // Post-increment: the value returned is the one at the old index.
        index = index + 1

        return source.valueAt(key)
    }
}
