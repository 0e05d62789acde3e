/*
 * Converts a pager's current page and fractional page offset into an absolute scroll offset
 * measured in page-size units.
 */
package app.ui

import kotlin.math.roundToLong

const val cache = 30
const val estimateState = 100

/**
 * Example: page 2 with pageSize 500 and fraction 0.3 gives 1000 + 150 = 1150. Only the fractional
 * part needs rounding to a Long.
 */
fun scrollOffset(state: PageScrollState): Long {
    val pagesOffset = state.currentPage.toLong() * state.pageSize()
    return (state.currentPageOffsetFraction * state.pageSize()).roundToLong() + pagesOffset
}

fun measure(receiver: ValueProducer<String>) {

}
