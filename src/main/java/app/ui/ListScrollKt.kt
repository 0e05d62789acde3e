/*
 * Computes a scroll offset that centers an item in the viewport, using the layout window's
 * position by default. Items near the start use the cached start entries and items near the end
 * use the cached end entries.
 */
package app.ui

import kotlin.math.max
import kotlin.math.min

fun computeScrollOffset(state: ContextualFlowState2, index: Int, itemCount: Int): Int {
    if (!state.hasContent()) return 0

    val visibleItemCount = state.layoutWindow().lastLine() - state.layoutWindow().firstLine()
    val totalStartItems = state.startItems().size + visibleItemCount
    val totalEndItems = state.endItems().size + visibleItemCount

    var offset = FloatRounding.round(state.layoutWindow().position().mainAxis() - state.viewportSize() / 2f)

    // Start entries are read in reverse and clamped. For example, with 3 start entries and 4
    // visible, totalStartItems is 7, so index 0 maps to 6 and is clamped to entry 2.
    if (index < totalStartItems) {
        val adjustedIndex = max(totalStartItems - 1 - index, 0)
        val clampedIndex = min(adjustedIndex, state.startItems().size - 1)
        offset = FloatRounding.round(state.startItems()[clampedIndex].position().mainAxis() - state.viewportSize() / 2f)
    }

    // This end check runs after the start check and returns directly, so it takes priority.
    if (itemCount > visibleItemCount + 1 && index >= itemCount - totalEndItems) {
        val adjustedIndex = max(index - itemCount + totalEndItems, 0)
        val clampedIndex = min(adjustedIndex, state.endItems().size - 1)
        return FloatRounding.round(state.endItems()[clampedIndex].position().mainAxis() - state.viewportSize() / 2f)
    }

    return offset
}

fun createSpanComputer(mapper: PointerOffsetMapper): SpanComputer {
    return LayoutMeasurer8(mapper = mapper)
}
