/*
 * Iterates a SparseBooleanArray's values in index order; index counts values already returned.
 */
package app.ui

import android.util.SparseBooleanArray

internal class SparseBooleanIterator(
    private val array: SparseBooleanArray,
) : BooleanIterator() {
    var index: Int = 0

    override fun hasNext(): Boolean = index < array.size()

    override fun nextBoolean(): Boolean = array.valueAt(index++)
}
