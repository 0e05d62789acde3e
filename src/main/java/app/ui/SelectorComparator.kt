package app.ui

class SelectorComparator<T>(
  private val comparator: Comparator<T>,
  private val selector: SingleArgFunction<in T, Comparable<*>?>
) : Comparator<T> {
  // Falls back to comparing the selected values when the first comparator sees a tie.
  override fun compare(o1: T, o2: T): Int {
    val c = comparator.compare(o1, o2)
    if (c != 0) return c
    return Ordering.compareValues(selector(o1), selector(o2))
  }
}
