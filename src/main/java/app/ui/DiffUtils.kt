/*
 * Named diff modes and selection-range functions built over a DiffList. Most functions either
 * adjust the list to a boundary type, normalize a NONE-mode adjustment, or build a range straight
 * from the list's start and end info. The extend and forward/backward functions delegate to these
 * unchanged. diffIncremental reuses the list's previous diff and re-adjusts one end.
 */
package app.ui

public object DiffUtils {
    /**
     * Five modes differ only by the integer passed to Marker25Impl, 0 through 4.
     */
    @get:JvmName(name = "none")
    public val NONE: DiffMode = Marker25Impl(0)

    @get:JvmName(name = "move")
    public val MOVE: DiffMode = Marker25Impl(1)

    @get:JvmName(name = "add")
    public val ADD: DiffMode = Marker25Impl(2)

    @get:JvmName(name = "remove")
    public val REMOVE: DiffMode = Marker25Impl(3)

    @get:JvmName(name = "change")
    public val CHANGE: DiffMode = Marker25Impl(4)

    /**
     * Snaps the list's range to block boundaries through DiffHelpers.
     */
    public fun diffList(
        list: DiffList,
    ): Range2 = DiffHelpers.adjustToBoundary(list, BlockBoundary)

    public fun extendSelection(
        list: DiffList,
    ): Range2 = diffList(list = list)

    /**
     * Adjusts with the NONE mode first, then normalizes that result against the same list.
     */
    public fun diffNormalized(
        list: DiffList,
    ): Range2 = DiffHelpers.normalize(NONE.adjust(list), list)

    public fun diffForward(
        list: DiffList,
    ): Range2 = diffNormalized(list = list)

    /**
     * Anchors the start at the start info's start offset and the end at the end info's end offset;
     * the flag is true only for LTR direction.
     */
    public fun buildDiff(
        list: DiffList,
    ): Range2 = Range2(
        list.startInfo().anchorAt(list.startInfo().startOffset()),
        list.endInfo().anchorAt(list.endInfo().endOffset()),
        list.direction() == Direction.LTR,
    )

    public fun diffBackward(
        list: DiffList,
    ): Range2 = buildDiff(list = list)

    /**
     * Same as diffList but snaps to item boundaries.
     */
    public fun diffItems(
        list: DiffList,
    ): Range2 = DiffHelpers.adjustToBoundary(list, ItemBoundary)

    public fun extendItems(
        list: DiffList,
    ): Range2 = diffItems(list = list)

    // Only the end that moved is re-adjusted; without a previous diff the ADD mode is used.
    public fun diffIncremental(
        list: DiffList,
    ): Range2 {
        val previous = list.previousDiff() ?: return ADD.adjust(list)
        val previousAnchor: Anchor
        val newAnchor: Anchor
        val startAnchor: Anchor
        val endAnchor: Anchor
        // When the start moved, the previous end is kept and only the start is re-adjusted;
        // otherwise the previous start is kept.
        if (list.isStartChanged()) {
            previousAnchor = previous.start()
            newAnchor = DiffHelpers.adjustAnchor(list, list.startInfo(), previousAnchor)
            endAnchor = previous.end()
            startAnchor = newAnchor
        } else {
            previousAnchor = previous.end()
            newAnchor = DiffHelpers.adjustAnchor(list, list.endInfo(), previousAnchor)
            startAnchor = previous.start()
            endAnchor = newAnchor
        }
        // An unchanged anchor returns the previous Range2 itself, skipping normalization.
        if (newAnchor == previousAnchor) {
            return previous
        }
        // && binds tighter than ||, so this is true for any LTR list, or for NONE when start lies
        // past end, e.g. start 8, end 3.
        val crossed = list.direction() == Direction.LTR ||
            list.direction() == Direction.NONE && startAnchor.offset() > endAnchor.offset()
        return DiffHelpers.normalize(Range2(startAnchor, endAnchor, crossed), list)
    }

    public fun extendIncremental(
        list: DiffList,
    ): Range2 = diffIncremental(list = list)
}
