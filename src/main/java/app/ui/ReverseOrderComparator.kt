/*
 * Compares by natural compareTo order; reversed() returns NaturalOrderComparator.
 */
package app.ui

internal object ReverseOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(o1: Comparable<Any>, o2: Comparable<Any>): Int {
        return o1.compareTo(o2)
    }

    override fun reversed(): Comparator<Comparable<Any>> {
        return NaturalOrderComparator
    }
}
