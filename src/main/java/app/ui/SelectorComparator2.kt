package app.ui

import java.util.Comparator

/**
 * Orders elements by the selected value, largest first.
 */
class SelectorComparator2<T>(private val selector: (T) -> Comparable<*>) : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(selector(b), selector(a))
}
