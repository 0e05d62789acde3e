/*
 * Orders values by comparing the results the function gives for each, so null results sort first.
 */
package app.ui

import java.util.Comparator

class InvokeComparator<T>(private val function: SingleArgFunction): Comparator<T> {

    override fun compare(t1: T?, t2: T?): Int {
        return compareValues(function.invoke(t1) as Comparable<*>?, function.invoke(t2) as Comparable<*>?)
    }

}
