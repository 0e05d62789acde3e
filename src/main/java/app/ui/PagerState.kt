/*
 * Holds a pager's scroll offset, lower bound, page index and direction in observable mutable
 * state, so readers see every change. Callers feed layout results into update, which moves the
 * offset to keep the laid-out range visible and then clamps it. Saver writes offset, page index
 * and direction to a list and rebuilds the state from that list.
 */
package app.ui

internal class PagerState (
    initialDirection: Direction,
    initialOffset: Float = 0f,
) {

    companion object {
        /**
         * Restore reads the list by the positions save wrote: 0 is offset, 1 is pageIndex, 2 is
         * direction. floor, layoutInfo and timestamp are not saved and start from their defaults
         * after restore.
         */
        val Saver = listSaver<PagerState, Any>(
            save = { listOf(it.offset, it.pageIndex, it.direction) },
            restore = {
                PagerState(
                    initialDirection = it[2] as Direction,
                    initialOffset = it[0] as Float,
                ).apply {
                    pageIndex = it[1] as Int
                }
            }
        )
    }

    private val _offset = FloatDelegatesKt.mutableFloatState(initialOffset)

    private val _floor = FloatDelegatesKt.mutableFloatState(0f)

    private val pageFloor = StateBridgeKt.mutableIntState(0)

    private var layoutInfo = LayoutInfo.empty.copy()

    var timestamp: Long = LocationMath.empty.value

    private val _direction = FlowBuildersKt3.mutableState(initialDirection, FlowBuildersKt3.equalityPolicy())

    var offset: Float
        get() = _offset.floatValue()
        set(v) = _offset.setFloatValue(v)

    var floor: Float
        get() = _floor.floatValue()
        private set(v) = _floor.setFloatValue(v)

    var pageIndex: Int
        get() = pageFloor.intValue()
        private set(v) = pageFloor.setValue(v)

    var direction: Direction
        get() = _direction.getValue()
        set(v) = _direction.setValue(v)

    fun adjustOffset(
        newFirst: Float,
        newLast: Float,
        pageCount: Int
    ) {
        val currentScroll = offset
        val right = (currentScroll + pageCount.toFloat())
        // Moves the window of pageCount units so it covers the new range. With offset 10 and
        // pageCount 5 (right edge 15), the range 12..18 shifts the offset by 3 to 13 so the window
        // ends at 18. The range 8..11 shifts it by -2 to 8 so the window starts at 8. A range
        // wider than pageCount that starts before the offset is aligned to its end.
        val scrollAdjust = if (newLast > right || (newFirst < currentScroll && (newLast - newFirst) > pageCount)) {
            newLast - right
        } else if (newFirst < currentScroll && (newLast - newFirst) <= pageCount) {
            newFirst - currentScroll
        } else {
            0f
        }
        offset += scrollAdjust
    }

    constructor() : this(Direction.Forward)

    /**
     * Compares value with timestamp component by component and returns the first component that
     * differs, or formatRange of value when both compared components match.
     */
    fun mismatch(value: Long): Int = if (LocationMath.unpack(value) != LocationMath.unpack(timestamp)) {
        LocationMath.unpack(value)
    } else if (LocationMath.getLength(value) != LocationMath.getLength(timestamp)) {
        LocationMath.getLength(value)
    } else {
        LocationMath.formatRange(value)
    }

    fun update(
        direction: Direction,
        layoutInfo: LayoutInfo,
        pageCount: Int,
        maxOffset: Int,
    ) {
        val offsetBound = (maxOffset - pageCount).toFloat()
        floor = offsetBound
        // The offset is adjusted only when the left or top edge has changed. Forward uses top and
        // bottom as the range, and the other direction uses left and right.
        if (layoutInfo.left != this.layoutInfo.left || layoutInfo.top != this.layoutInfo.top) {
            val offsetLow: Float
            val offsetHigh: Float
            if (direction == Direction.Forward) {
                offsetLow = layoutInfo.top
                offsetHigh = layoutInfo.bottom
            } else {
                offsetLow = layoutInfo.left
                offsetHigh = layoutInfo.right
            }
            adjustOffset(offsetLow, offsetHigh, pageCount)
            this.layoutInfo = layoutInfo
        }
        // Clamping always runs, even when the layout is unchanged, so a smaller maxOffset still
        // pulls the offset back into 0..maxOffset-pageCount.
        offset = clamp(offset, 0f, offsetBound)
        pageIndex = pageCount
    }
}
