/*
 * Orders ItemInfo values by key via Ordering.compare; any other argument type throws
 * ClassCastException.
 */
package app.ui

import java.util.Comparator

internal class ItemComparator2<T> : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        val keyA = (a as ItemInfo).key()
        val keyB = (b as ItemInfo).key()
        return Ordering.compare(keyA, keyB)
    }
}
