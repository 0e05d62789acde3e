/*
 * Orders elements by their entry's endKey via Ordering.compare, casting both to Job first.
 */
package app.ui

public class KeyComparator<T> : Comparator<T> {
  override fun compare(
    lhs: T,
    rhs: T,
  ): Int = Ordering.compare(
    (lhs as Job).entry.endKey,
    (rhs as Job).entry.endKey,
  )
}
