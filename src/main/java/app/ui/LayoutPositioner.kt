/*
 * Moves the host's offset toward the item at the active index: update computes a clamped target
 * offset and launches an UpdateTask through scope only when it differs from the current offset.
 */
package app.ui

class LayoutPositioner(private val host: AnimationState3, private val scope: Request2) {
    private var cachedIndex: Int? = null

    // Offset that centers the item in the visible area, clamped to the available range.
    private fun offsetFor(item: Vec3, density: Density, extra: Int, items: List<Vec3>): Int {
        val paddingPx = density.toPx(items.lastItem().endPos())
        val totalPx = paddingPx + extra
        val measured = host.maxOffset()
        val start = totalPx - measured
        val halfTail = start / 2
        val half = density.toPx(item.width()) / 2
        val leading = halfTail - half
        val minX = item.startPos()
        val minPx = density.toPx(minX)
        val base = minPx - leading
        val maxTail = totalPx - start
        // totalPx - start reduces to measured, so the upper bound is host.maxOffset() floored at
        // 0.
        val upper = maxTail.atLeast(0)
        return base.clamp(0, upper)
    }

    fun update(density: Density, extra: Int, items: List<Vec3>, activeIndex: Int) {
        val previous = cachedIndex
        if (previous == activeIndex) return
        // Cached before the lookup, so an index with no item is also skipped until the index
        // changes.
        cachedIndex = activeIndex
        val item = items.itemOrNull(activeIndex) ?: return
        val offsetPx = offsetFor(item, density, extra, items)
        if (host.currentOffset() == offsetPx) return
        scope.launchTask(block = UpdateTask(this, offsetPx))
    }
}
