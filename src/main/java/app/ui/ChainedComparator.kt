/*
 * Orders values with the wrapped comparator first; only on a tie does it cast both to Keyed and
 * compare their key() results through Ordering.compareKeys.
 */
package app.ui

import java.util.Comparator

class ChainedComparator<T>(
    @JvmField val comparator: Comparator<Any>
) : Comparator<Any> {
    override fun compare(thisRef: Any, other: Any): Int {
        val d = comparator.compare(thisRef, other)
        if (d != 0) return d
        return Ordering.compareKeys(
            (thisRef as Keyed).key(),
            (other as Keyed).key()
        )
    }
}
