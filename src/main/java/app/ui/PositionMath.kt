/*
 * Computes a float position for an item as relativeStart minus the span that spanComputer reports.
 */
package app.ui

object PositionMath {

    @JvmStatic
    fun offset(
        visibleIndex: Int,
        firstIndex: Int,
        lastIndex: Int,
        extraItems: Int,
        relativeStart: Int,
        relativeEnd: Int,
        spanComputer: SpanComputer,
        totalCount: Int
    ): Float {
        // Arguments go to computeSpan in a different order, with extraItems before firstIndex and
        // lastIndex.
        return relativeStart.toFloat() - spanComputer.computeSpan(
            visibleIndex,
            extraItems,
            firstIndex,
            lastIndex,
            relativeEnd,
            totalCount
        )
    }
}
