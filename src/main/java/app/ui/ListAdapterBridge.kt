/*
 * Exposes the host's current page as counts and positions, reading the host again on every call.
 */
package app.ui

internal class ListAdapterBridge(
  public val host: PageHost,
) : PageState {
  public override val itemCount: Int
    get() = this.host.page.count

  public override fun hasItems(): Boolean = this.host.page.items.isNotEmpty()

  public override fun selectedIndex(): Int {
    val item = this.host.page.items.firstItem()
    return item.index
  }

  public override val columnCount: Int
    get() = this.host.index

  public override val rowCount: Int
    get() {
      if (this.host.page.items.isEmpty()) {
        return 0
      } else {
        val totalItemCount = this.host.page.totalSize()
        val columnSize = this.host.page.columnSize()
        if (columnSize == 0) {
          return 1
        } else {
          // Integer division drops a partial row: 10 items in columns of 3 give 3 rows, and 2
          // items give 0, which is raised to 1.
          val totalRows = totalItemCount / columnSize
          return maxOf(totalRows, 1)
        }
      }
    }
}
