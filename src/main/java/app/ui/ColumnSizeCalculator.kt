/*
 * Averages one half of each cell's packed size over runs of adjacent cells that share a span,
 * skipping cells whose span is -1, then adds the panel padding.
 */
package app.ui

import kotlin.math.max

internal fun columnWidth(state: PanelState): Int {
    val isRtl = state.layoutDirection == Formatter2.Rtl
    val cells = state.cells

    var i = 0
    var total = 0
    var groups = 0
    while (i < cells.size) {
        val topSpan = cellSpan(isRtl, state, i)
        if (topSpan != -1) {
            var groupMax = 0
            while (i < cells.size && cellSpan(isRtl, state, i) == topSpan) {
                // RTL reads the low 32 bits, otherwise the high 32; spans 2,2,3 with sizes 10,14,8
                // give (14+8)/2 = 11.
                groupMax = max(groupMax, if (isRtl) cells[i].getSize_YbymL2g().toInt() else (cells[i].getSize_YbymL2g() shr 32).toInt())
                i++
            }
            total += groupMax
            groups++
        } else {
            i++
        }
    }

    val avg = total / groups
    return state.padding + avg
}

fun cellSpan(flag: Boolean, grid: PanelState, row: Int): Int {
    return if (flag) grid.cells[row].widthOf() else (grid.cells[row].heightOf())
}
