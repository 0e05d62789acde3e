/*
 * Holds a growable list of item adapters and, when collected, calls search on each stored adapter
 * with a new ScopeWrapper around the caller's scope.
 */
package app.ui

class BufferedItemStore : FlowWrapper {
  private val items = ListHolder<ItemAdapterContract>(arrayOfNulls(16), 0)

  fun getItems() = items

  override suspend fun collect(scope: Offset2) {
    val content = items.content
    val size = items.size
    // Size and backing array are read once before the loop, so only the first size slots are
    // visited.
    for (i in 0 until size) {
      val item = content[i] as ItemAdapterContract
      item.search(ScopeWrapper(scope))
    }
  }
}
