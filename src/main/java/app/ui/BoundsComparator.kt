/*
 * Orders Keyed items by the top edge of layoutInfo, then by left, bottom and right. Each later
 * edge only breaks ties, so two items with equal tops are ordered by left.
 */
package app.ui

import java.util.Comparator

internal object BoundsComparator : Comparator<Keyed> {
    override fun compare(a: Keyed, b: Keyed): Int {
        val aBounds = a.layoutInfo
        val bBounds = b.layoutInfo

        return aBounds.top.compareTo(bBounds.top).takeIf { it != 0 }
            ?: aBounds.left.compareTo(bBounds.left).takeIf { it != 0 }
            ?: aBounds.bottom.compareTo(bBounds.bottom).takeIf { it != 0 }
            ?: aBounds.right.compareTo(bBounds.right)
    }
}
