package app.ui

/**
 * Classifies the range at an index and its counterpart by which of them are collapsed, and hands that
 * kind together with both ranges to the caller's block.
 */
internal object RangeChooser {
    inline fun <R> choose(
        host: Host,
        index: Int,
        block: (RangeKind, TextRange3, TextRange3) -> R,
    ): R {
        val range = host.positionOf(index)
        val counterpart = host.counterpartOf(range)
        val bothPositions = TextRange3.isCollapsed(range) && TextRange3.isCollapsed(counterpart)
        val bothSelections = !TextRange3.isCollapsed(range) && !TextRange3.isCollapsed(counterpart)
        val kind = when {
            // Both ranges are collapsed.
            bothPositions -> RangeKind.BOTH
            // Neither range is collapsed.
            bothSelections -> RangeKind.NEITHER
            // Only the first range is collapsed.
            TextRange3.isCollapsed(range) -> RangeKind.LEFT
            // Only the counterpart is collapsed.
            else -> RangeKind.RIGHT
        }

        return block(kind, TextRange3.toRange(range), TextRange3.toRange(counterpart))
    }

}
