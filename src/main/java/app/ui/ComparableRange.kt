/*
 * Adapts an android.util.Range to SortedCollection. It exposes the lower and upper bounds as start
 * and endInclusive through unchecked casts, and hands this wrapper to RangeUtil for isEmpty and
 * contains.
 */
package app.ui

import android.util.Range

class ComparableRange(private val range: Range<Comparable<Any>>) : SortedCollection {
    override fun isEmpty(): Boolean {
        return RangeUtil.isEmpty(this)
    }

    override val start: Comparable<Any?>
        get() = range.lower as Comparable<Any?>

    override operator fun contains(element: Comparable<Any?>): Boolean {
        return RangeUtil.contains(this, element)
    }

    override val endInclusive: Comparable<Any?>
        get() = range.upper as Comparable<Any?>
}
