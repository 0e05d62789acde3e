/*
 * Orders elements by their DataBox value; an element that is not a DataBox makes the cast throw
 * ClassCastException.
 */
package app.ui

import java.util.Comparator

class ValueComparator<T> : Comparator<T> {
  override fun compare(a: T, b: T): Int = ValueComparisons.compareValues((a as DataBox).value, (b as DataBox).value)
}
