/*
 * Measures a lazily filled list along one axis. It first converts content padding to pixels and
 * offsets the incoming constraints by it, then gets item content for those constraints. Next it
 * reads the host's first visible index and scroll offset inside a nested snapshot, clamping them
 * to the item count, and passes everything to LazyItemMeasurer. The host supplies the scroll
 * state, and the measured result is applied back to it and returned. notifyScrollChanges selects
 * the vertical axis, and vertical changes which padding comes first.
 */
package app.ui

@Marker4
internal class LazyItemLayout(
    val host: PageHost,
    val notifyScrollChanges: Boolean,
    val sessionRef: Density2,
    val vertical: Boolean,
    val presenterRef: () -> ListAdapter3,
    val docCharsRef: SlotResolver,
    val showLineNumbers: BoxLayout?,
    val textAlignment: Formatter2?,
    val logicalRows: CoroutineScope3,
    val storedDocument: LayoutExtras,
    val storedSessionId: LayoutContext
) : Lambda<ParagraphLayout2>(2),
    Function2<UnitConverter, Dimensions, ParagraphLayout2> {
    /**
     * Packs the dimensions into a Long and measures with them, so both entry points share one
     * path.
     */
    override fun invoke(callbacks: UnitConverter, dimensions: Dimensions): ParagraphLayout2 = measure(callbacks, dimensions.packed())

    fun measure(callbacks: UnitConverter, constraints: Long): ParagraphLayout2 {
        StateReads.beginScope(host.state())
        // True when the host is scrolling or the converter reports empty; it later picks the
        // spacing and is passed on to the measurer.
        val bothDirections = host.isScrolling() || callbacks.isEmpty()
        ConstraintChecks.recordMeasure(
            constraints,
            if (notifyScrollChanges) ScrollAxis.Vertical else ScrollAxis.Horizontal
        )
        // Pixel end padding when notifyScrollChanges is set, start padding otherwise; it later
        // becomes the x part of visualOffset.
        val noVisibleItems: Int
        if (notifyScrollChanges) {
            noVisibleItems =
                callbacks.toPx(sessionRef.endPadding(callbacks.layoutDirection()))
        } else {
            noVisibleItems =
                callbacks.toPx(
                    Paddings.startPadding(
                        sessionRef,
                        callbacks.layoutDirection()
                    )
                )
        }
        // Starts as the other horizontal padding and may be replaced below by the padding in front
        // of the first item.
        var tmpItemAddIndex: Int
        if (notifyScrollChanges) {
            tmpItemAddIndex =
                callbacks.toPx(sessionRef.startPadding(callbacks.layoutDirection()))
        } else {
            tmpItemAddIndex =
                callbacks.toPx(
                    Paddings.endPadding(
                        sessionRef,
                        callbacks.layoutDirection()
                    )
                )
        }
        val beforePadding = callbacks.toPx(sessionRef.beforeContent())
        val afterPadding = callbacks.toPx(sessionRef.afterContent())
        // rawOldItem is the vertical padding sum and wantedItemsCount the horizontal one, e.g. 8
        // before plus 12 after gives 20.
        val rawOldItem = beforePadding + afterPadding
        val wantedItemsCount = noVisibleItems + tmpItemAddIndex
        val mainAxisItemSize =
            if (notifyScrollChanges) {
                rawOldItem
            } else {
                wantedItemsCount
            }
        // Padding in front of the first item, by axis and reversal
        if (notifyScrollChanges && !vertical) {
            tmpItemAddIndex = beforePadding
        } else if (notifyScrollChanges && vertical) {
            tmpItemAddIndex = afterPadding
        } else if (!notifyScrollChanges && !vertical) {
            // Horizontal and reversed matches no branch, so it keeps the end padding set above.
            tmpItemAddIndex = noVisibleItems
        }
        // Trailing main-axis padding: with 8 before and 12 after on an unreversed vertical list,
        // 20 - 8 gives 12.
        val offset = mainAxisItemSize - tmpItemAddIndex
        // Constraints offset by the negated horizontal and vertical padding sums; item content
        // below is resolved against these.
        val viewportStartItemIndex = Unit2.offset(constraints, -wantedItemsCount, -rawOldItem)
        val itemsHolder = presenterRef.invoke()
        val prefetchInfoRetriever = itemsHolder.cache()
        val itemContentFactory =
            docCharsRef.itemsFor(callbacks, viewportStartItemIndex)
        val visibleItemsHolder = itemContentFactory.itemsSize.size
        prefetchInfoRetriever.placeholders(visibleItemsHolder)
        val arrangementSpacing: Float
        // The spacing source must match the axis: showLineNumbers for vertical, textAlignment for
        // horizontal. A null source ends in Failures.fail.
        if (notifyScrollChanges) {
            val arrangement = showLineNumbers
            if (arrangement == null) {
                Failures.fail("")
            }
            arrangementSpacing = arrangement.spacing
        } else {
            val arrangement = textAlignment
            if (arrangement == null) {
                Failures.fail("")
            }
            arrangementSpacing = arrangement.spacing
        }
        val visibleDpItemSize = callbacks.toPx(arrangementSpacing)
        val sizeAtStart = itemsHolder.count
        // Main-axis room left after padding; it is zero or negative when the padding reaches the
        // maximum size.
        val availableSize =
            if (notifyScrollChanges) {
                Dimensions.maxHeight(constraints) - rawOldItem
            } else {
                Dimensions.maxWidth(constraints) - wantedItemsCount
            }
        // x goes in the high 32 bits and y is masked into the low 32, so a negative y cannot
        // sign-extend over x. Only reversed layouts with no room shift the main-axis part: on the
        // vertical axis, beforePadding 16 with availableSize -10 gives y = 6.
        val visualOffset =
            if (vertical && availableSize <= 0) {
                PackedInts.of(
                    (if (!notifyScrollChanges) noVisibleItems + availableSize else noVisibleItems).toLong() shl 32 or
                            ((if (notifyScrollChanges) beforePadding + availableSize else beforePadding).toLong() and 0xffffffffL)
                )
            } else {
                PackedInts.of(noVisibleItems.toLong() shl 32 or (beforePadding.toLong() and 0xffffffffL))
            }
        val pinnedItems =
            LazyItemInfo(
                itemsHolder,
                callbacks,
                visibleDpItemSize,
                host,
                notifyScrollChanges,
                vertical,
                tmpItemAddIndex,
                offset,
                visualOffset
            )
        val tmpHandler =
            LazyItemsHolder(
                notifyScrollChanges,
                itemContentFactory,
                sizeAtStart,
                visibleDpItemSize,
                pinnedItems,
                prefetchInfoRetriever
            )
        val rangeHolder =
            LazyRangeHolder(prefetchInfoRetriever, tmpHandler)
        // The scroll position is read inside a nested snapshot, and finally restores the previous
        // one even if a read throws.
        val snapshotObserver = Snapshot2.current
        val snapshot = snapshotObserver.stateRecord
        val writer = if (snapshot != null) snapshot.takeWriter() else null
        val nestedObserver = snapshotObserver.nest(snapshot)
        val firstVisibleItemIndex: Int
        val firstVisibleItemScrollOffset: Int
        try {
            val anchorIndex = host.firstIndex(itemsHolder, host.scrollOffset())
            // An anchor past the end is clamped to the last item with zero offset, so 5 items with
            // anchor 7 look up index 4. With no items, the anchor is used as is.
            if (anchorIndex >= sizeAtStart && sizeAtStart > 0) {
                firstVisibleItemIndex = prefetchInfoRetriever.indexOf(sizeAtStart - 1)
                firstVisibleItemScrollOffset = 0
            } else {
                firstVisibleItemIndex = prefetchInfoRetriever.indexOf(anchorIndex)
                firstVisibleItemScrollOffset = host.scrollOffsetFor()
            }
        } finally {
            snapshotObserver.restore(
                snapshot,
                nestedObserver,
                writer
            )
        }
        val headerIndexes =
            VisibleIndices.headers(itemsHolder, host.pinnedKeys(), host.headerCount())
        // spacingA is chosen only when the converter is not empty and the host is scrolling; every
        // other case gets spacingB.
        val spacing =
            if (callbacks.isEmpty() || !bothDirections) host.spacingB()
            else host.spacingA()
        val groups = host.groups()
        val isEmpty =
            callbacks.isEmpty()
        val lastProvider =
            host.lastAnchor()
        val sizingStrategy =
            host.stateSlot()
        val groupState =
            LazyItemMeasurer.measure(
                sizeAtStart,
                tmpHandler,
                pinnedItems,
                availableSize,
                tmpItemAddIndex,
                offset,
                visibleDpItemSize,
                firstVisibleItemIndex,
                firstVisibleItemScrollOffset,
                spacing,
                viewportStartItemIndex,
                notifyScrollChanges,
                showLineNumbers,
                textAlignment,
                vertical,
                callbacks,
                groups,
                visibleItemsHolder,
                headerIndexes,
                bothDirections,
                isEmpty,
                lastProvider,
                logicalRows,
                sizingStrategy,
                storedDocument,
                rangeHolder,
                storedSessionId,
                ReverseLayoutInfo(
                    callbacks,
                    constraints,
                    wantedItemsCount,
                    rawOldItem
                )
            )
        // The host receives the measured result before it is returned.
        host.applyLayout(
            groupState,
            callbacks.isEmpty()
        )
        return groupState
    }
}
