/*
 * Exposes a PageHost's page state as an ItemLayoutStrategy and hands every other ItemCountProvider
 * member to parent. Counts, span count and visible bounds are read from the host on each access,
 * so they follow the current layout. distanceTo gives the scroll distance to a target: the
 * laid-out offset if the target is visible, otherwise an estimate in whole rows.
 */
package app.ui

internal class GridSpanAdapter(
    parent: ItemCountProvider,
    state: PageHost
) : ItemLayoutStrategy, ItemCountProvider by parent {

    override val itemCount: Int
        get() = host.pages.itemCount

    override val spanCount: Int
        get() = host.spanCount

    override val firstItem: Int
        get() = host.firstVisibleIndex

    /**
     * Index of the last laid-out item, or 0 when nothing is laid out.
     */
    override val lastItem: Int
        get() = host.pages.items.lastOrNull()?.index ?: 0

    private val host: PageHost = state

    override fun snapToItem(index: Int, offset: Int) =
        host.scrollToItem(index, offset, true)

    override fun distanceTo(targetIndex: Int, targetOffset: Int): Int {
        val state = host.pages
        val items = state.items
        if (items.isEmpty()) {
            return 0
        }
        val distance: Int
        if (targetIndex in firstItem..lastItem) {
            // A target inside the visible range that has no laid-out item gives a distance of 0.
            val item = items.find { it.index == targetIndex }
            distance = when (state.orientation) {
                Formatter2.VERTICAL -> item?.offset?.y
                else -> item?.offset?.x
            } ?: 0
        } else {
            val itemsPerRow = host.itemsPerRow
            val lineSize = ColumnSizeCalculator.calculate(state)
            // Whole rows between the first visible item and the target, rounded outward.
            val direction = if (targetIndex < firstItem) -1 else 1
            // Example with itemsPerRow 3 and firstItem 10: target 20 gives (2 + 10) / 3 = 4 rows.
            // Target 5 gives (-2 - 5) / 3 = -2 rows, because Int division truncates toward zero.
            distance = ((itemsPerRow - 1) * direction + (targetIndex - firstItem)) / itemsPerRow * lineSize - spanCount
        }

        return distance + targetOffset
    }

}
