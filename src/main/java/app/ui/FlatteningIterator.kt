/*
 * Walks a tree depth-first in pre-order. Each element returned by next goes to transform, and a
 * non-empty child iterator is pushed on top, so its elements come before the rest of the current
 * level.
 */
package app.ui

internal class FlatteningIterator<T>(
  private var current: Iterator<T>,
  private val transform: Function1<T, Iterator<T>?>
) : Iterator<T>,
  Marker12 {
  private val stack = ArrayList<Iterator<T>>()

  private fun advance(o: T) {
    val iterator = this.transform.invoke(o)
    if (iterator != null && iterator.hasNext()) {
      stack.add(current)
      current = iterator
      return
    }
    // A leaf can exhaust current. Unwinding the saved iterators means hasNext turns false only
    // once every level is exhausted.
    while (!current.hasNext() && !stack.isEmpty()) {
      current = ListUtils3.pop(stack)
      MutableListUtils.removeLast(stack)
    }
  }

  override fun hasNext(): Boolean {
    return current.hasNext()
  }

  override fun next(): T {
    val o = current.next()
    this.advance(o)
    return o
  }
}
