/*
 * iterator() copies the wrapped source into a list, calls did on that list, and iterates the copy.
 */
package app.ui

private class IterableWrapper2(private val wrapped: IterableSource) : IterableSource {
  override fun iterator(): Iterator<Any?> {
    val list = wrapped.toList()
    list.did()
    return list.iterator()
  }
}
