/*
 * Used as a function, it takes a numeric index, reads that list element and returns the mapper's
 * result for it. A fractional index is truncated by toInt.
 */
package app.ui

private class ListMapper6(
  private val mapper: (Any?) -> Any?,
  private val list: List<Any?>
) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    return mapAt((p1 as Number).toInt())
  }
  
  fun mapAt(index: Int): Any? {
    return mapper.invoke(list[index])
  }
}
