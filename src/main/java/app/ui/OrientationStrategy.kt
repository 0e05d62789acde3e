/*
 * Shares flex-style measuring and placing between horizontal and vertical layouts, with
 * isHorizontal deciding which item dimension is the main axis. Implementers supply the
 * orientation, the two arrangers and a default mode. The default methods then swap width and
 * height, the constraint builders and the direction handling to match. measure builds a
 * LabelsDrawLambda for Constraints.measureArranged, and place later hands the positions to the
 * matching arranger.
 */
package app.ui

interface OrientationStrategy : RenderBackend {
    fun isHorizontal(): Boolean
    fun alignmentHelper(): VerticalArranger
    fun transform(): HorizontalArranger
    fun defaultMode(): ModeConstants3

    /**
     * Main and cross sizes mirror each other: a 40x10 item has main size 40 in a row and 10 in a
     * column.
     */
    override fun mainAxisSize(item: Item4): Int {
        return if (isHorizontal()) {
            item.width()
        } else {
            item.height()
        }
    }

    override fun crossSize(item: Item4): Int {
        return if (isHorizontal()) {
            item.height()
        } else {
            item.width()
        }
    }

    override fun packConstraints(
        minWidth: Int,
        maxWidth: Int,
        minHeight: Int,
        maxHeight: Int,
        maxEqualsMin: Boolean
    ): Long {
        // Rows build constraints with RowConstraints and columns with ViewRenderer, both with the
        // same argument order.
        return if (isHorizontal()) {
            RowConstraints.rememberCached(maxEqualsMin, minWidth, maxWidth, minHeight, maxHeight)
        } else {
            ViewRenderer.rememberCached(maxEqualsMin, minWidth, maxWidth, minHeight, maxHeight)
        }
    }

    override fun measure(
        items: Array<Item4>,
        scope: Constraints,
        gap: Int,
        pad: IntArray,
        intrinsicThreshold: Int,
        contentPadding: Int,
        nested: IntArray,
        dominantLimit: Int,
        weights: Int,
        unmeasuredArray: Int
    ): Dimensions {
        // Primary and secondary get intrinsicThreshold and contentPadding in that order for rows
        // and reversed for columns.
        val mainSize = if (isHorizontal()) intrinsicThreshold else contentPadding
        val crossSize = if (isHorizontal()) contentPadding else intrinsicThreshold

        return scope.measureArranged(
            primary = mainSize,
            secondary = crossSize,
            mapping = LabelsDrawLambda(
                nested,
                dominantLimit,
                weights,
                unmeasuredArray,
                items,
                this,
                contentPadding,
                if (isHorizontal()) Direction2.Start else scope.direction(),
                gap,
                pad
            )
        )
    }

    override fun place(tab: Int, zIndex: IntArray, timeout: IntArray, scope: Constraints) {
        // Only the horizontal arranger receives the layout direction; the vertical one arranges
        // without it.
        if (isHorizontal()) {
            val arrangerHorizontal = this.transform()
            arrangerHorizontal.arrange(scope, tab, zIndex, scope.direction(), timeout)
        } else {
            val arrangerVertical = this.alignmentHelper()
            arrangerVertical.arrange(scope, tab, zIndex, timeout)
        }
    }

    /**
     * Passes the main-axis free space to the item's own mode from FlexMeasure, or to defaultMode
     * when there is none; e.g. main 100 and an item 40 wide in a row pass 60.
     */
    fun resolveOffset(item: Item4, main: Int, direction: Direction2, count: Int): Int {
        val data = FlexMeasure.effectParams(item)
        return (data?.filter() ?: this.defaultMode()).modeValue(
            main - this.mainAxisSize(item),
            direction,
            item,
            count
        )
    }
}
