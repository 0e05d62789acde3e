/*
 * Computes intrinsic widths and heights for rows of children by wrapping each child in an
 * IntrinsicChild that records a mode (MIN or MAX) and the dimension being asked for (WIDTH or
 * HEIGHT), then handing the rows to the one abstract method, measureHeight. The width methods
 * bound only the height with the given value and read width from the result. The height methods
 * bound only the width and read height. Implementors supply measureHeight alone; the four defaults
 * differ only in mode, bound side and the field they return.
 */
package app.ui

// Intrinsic sizes wrap every child and measure with only one side bounded.
interface IntrinsicMeasurer2 {
    /**
     * Here constraints is the available height, and every child is tagged MIN and WIDTH.
     */
    fun minIntrinsicWidth(scope: LowLevelLogger, logger: List<List<Logger>>, constraints: Int): Int {
        // The nested shape is kept: one mapped list per input row, in the same order, so an empty
        // input passes an empty list to measureHeight.
        val rows = ArrayList<List<IntrinsicChild>>(logger.size)
        val size = logger.size
        for (index in 0 until size) {
            val row = logger[index]
            val mapped = ArrayList<IntrinsicChild>(row.size)
            val rowSize = row.size
            for (position in 0 until rowSize) {
                val child = row[position]
                mapped.add(IntrinsicChild(child, IntrinsicMode.MIN, Callback3.WIDTH))
            }
            rows.add(mapped)
        }
        // Only the height limit is given, so every other limit is whatever buildConstraints uses
        // by default.
        val limits = buildConstraints(maxHeight = constraints)
        return measureHeight(IntrinsicLayoutScope(scope, scope.getLayoutMode()), rows, limits).width
    }

    /**
     * Works like minIntrinsicWidth, except that the children are tagged MAX.
     */
    fun minIntrinsicWidthMax(scope: LowLevelLogger, logger: List<List<Logger>>, constraints: Int): Int {
        val rows = ArrayList<List<IntrinsicChild>>(logger.size)
        val size = logger.size
        for (index in 0 until size) {
            val row = logger[index]
            val mapped = ArrayList<IntrinsicChild>(row.size)
            val rowSize = row.size
            for (position in 0 until rowSize) {
                val child = row[position]
                mapped.add(IntrinsicChild(child, IntrinsicMode.MAX, Callback3.WIDTH))
            }
            rows.add(mapped)
        }
        val limits = buildConstraints(maxHeight = constraints)
        return measureHeight(IntrinsicLayoutScope(scope, scope.getLayoutMode()), rows, limits).width
    }

    /**
     * Here constraints is the available width, and the height of the result is returned.
     */
    fun minIntrinsicHeight(scope: LowLevelLogger, logger: List<List<Logger>>, constraints: Int): Int {
        val rows = ArrayList<List<IntrinsicChild>>(logger.size)
        val size = logger.size
        for (index in 0 until size) {
            val row = logger[index]
            val mapped = ArrayList<IntrinsicChild>(row.size)
            val rowSize = row.size
            for (position in 0 until rowSize) {
                val child = row[position]
                mapped.add(IntrinsicChild(child, IntrinsicMode.MIN, Callback3.HEIGHT))
            }
            rows.add(mapped)
        }
        val limits = buildConstraints(maxWidth = constraints)
        return measureHeight(IntrinsicLayoutScope(scope, scope.getLayoutMode()), rows, limits).height
    }

    fun minIntrinsicHeightMax(scope: LowLevelLogger, logger: List<List<Logger>>, constraints: Int): Int {
        val rows = ArrayList<List<IntrinsicChild>>(logger.size)
        val size = logger.size
        for (index in 0 until size) {
            val row = logger[index]
            val mapped = ArrayList<IntrinsicChild>(row.size)
            val rowSize = row.size
            for (position in 0 until rowSize) {
                val child = row[position]
                mapped.add(IntrinsicChild(child, IntrinsicMode.MAX, Callback3.HEIGHT))
            }
            rows.add(mapped)
        }
        val limits = buildConstraints(maxWidth = constraints)
        return measureHeight(IntrinsicLayoutScope(scope, scope.getLayoutMode()), rows, limits).height
    }

    /**
     * Receives the wrapped rows and the packed constraints and returns both sides; each default
     * caller uses only one of them.
     */
    fun measureHeight(scope: LayoutScope, children: List<List<HierarchyHolder>>, constraints: Long): Dimensions
}
