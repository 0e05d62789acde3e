/*
 * Yields the table's values in index order, reading its size on each hasNext.
 */
package app.ui

import android.util.SparseIntArray

class SparseIntIterator(
    private val table: SparseIntArray,
) : StateIterator() {

    var index: Int = 0

    override fun hasNext(): Boolean = index < table.size()

    override fun nextInt(): Int = table.valueAt(index++)
}
