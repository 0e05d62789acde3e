/*
 * Sorts in descending order, because compare asks obj2 about obj1; reversed hands back
 * ReverseOrderComparator.
 */
package app.ui

object NaturalOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(obj1: Comparable<Any>, obj2: Comparable<Any>): Int {
        return obj2.compareTo(obj1)
    }

    override fun reversed(): Comparator<Comparable<Any>> {
        return ReverseOrderComparator
    }
}
