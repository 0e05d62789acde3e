/*
 * Answers text-selection and geometry queries for one selectable paragraph identified by key,
 * reading coordinates and the text layout from the two producers on every call. Most queries
 * return a sentinel (zero range, -1, unspecified location, empty text or null) when the layout or
 * attached coordinates are absent. getIndex derives an end offset from the height held in
 * packedSize and caches it per layout instance under a lock. rangeStart, lookupLineTop and
 * onTextSelectionChange clamp their offsets against that cached value.
 */
package app.ui

class ParagraphLayout(
    private val key: Long,
    private val context: ValueProducer<Coordinates?>,
    private val layoutProvider: ValueProducer<TextLayout?>,
) : RenderOps {
    /**
     * Layout that lastIndex was computed for, compared by identity, so a new instance always
     * triggers recomputation.
     */
    private var layout: TextLayout? = null
    /**
     * getIndex synchronizes on this instance, so other code locking this object contends with it.
     */
    private val lock: Any = this
    /**
     * Holds -1 until getIndex first runs.
     */
    private var lastIndex = -1

    /** Returns the end offset of the last visible line, cached for the most recent layout. */
    private fun getIndex(layout: TextLayout): Int {
        synchronized(lock) {
            if (this.layout !== layout) {
                val newPosition: Int = if (layout.hasLineBreak() && !layout.lines().lastLineIsEmpty()) {
                    // the lower 32 bits of the packed size hold the height
                    var index = layout.lineForVerticalPosition((layout.packedSize() and 0xffffffffL).toInt())
                        .coerceAtMost(layout.lineCount() - 1)
                    // Steps back over lines whose lineStart is at or beyond the height; if every
                    // line is skipped, index reaches -1 and is raised to 0 below.
                    while (index >= 0 && layout.lineStart(index) >= (layout.packedSize() and 0xffffffffL).toInt()) {
                        index--
                    }
                    index.coerceAtLeast(0)
                } else {
                    // With no line break, or with an empty last line, the final line is used as
                    // is.
                    layout.lineCount() - 1
                }
                lastIndex = layout.lineEnd(newPosition, true)
                this.layout = layout
            }
            return lastIndex
        }
    }

    override fun lookupLineTop(line: Int): Long {
        val layout = layoutProvider() ?: return SpanRange.zero()
        val end = getIndex(layout)
        // An end below 1 leaves no range to clamp into, and coerceIn(0, end - 1) would throw for
        // it.
        if (end < 1) return SpanRange.zero()
        // For example, with end 12 a requested line of 20 is clamped to 11 before being mapped to
        // its line.
        val lastIndex = layout.lineIndexOf(line.coerceIn(0, end - 1))
        return packRange(layout.lineStartOffset(lastIndex), layout.lineEnd(lastIndex, true))
    }

    override fun getLineHeight(lineId: Int): Float {
        val layout = layoutProvider() ?: return -1F
        val lineIndex = layout.lineIndexOf(lineId)
        // An index at or past lineCount yields -1 instead of a lineTop call.
        if (lineIndex >= layout.lineCount()) return -1F
        return layout.lineTop(lineIndex)
    }

    override fun onTextSelectionChange(selection: TextSelection, isStart: Boolean): Long {
        // Only the anchor on the requested side is checked, so a selection owned by another
        // selectable returns unspecified.
        if (isStart && selection.start.selectableId != timestamp ||
            !isStart && selection.end.selectableId != timestamp
        ) {
            return LocationMath.unspecified()
        }
        if (layoutCoordinates() == null) return LocationMath.unspecified()
        val layout = layoutProvider() ?: return LocationMath.unspecified()
        // The offset is clamped to 0..getIndex(layout), so the handle is never placed past the
        // cached end offset.
        return handlePosition(
            layout,
            (if (isStart) selection.start else selection.end).offset.coerceIn(0, getIndex(layout)),
            isStart,
            selection.handlesCrossed,
        )
    }

    override fun appendSelectableInfoTo(builder: SelectionLayoutBuilder) {
        val coordinates = layoutCoordinates() ?: return
        val layout = layoutProvider() ?: return
        // Offset of this paragraph within the container, subtracted below to turn container
        // positions into local ones.
        val relativePosition = builder.containerCoordinates.localPositionOf(coordinates, LocationMath.zero())
        appendSelectableInfo(
            builder,
            layout,
            LocationMath.minus(builder.currentPosition, relativePosition),
            // all-NaN bits mark an unspecified position
            if ((builder.previousHandlePosition and 0x7fffffff7fffffffL) == 9205357640488583168L) {
                LocationMath.unspecified()
            } else {
                LocationMath.minus(builder.previousHandlePosition, relativePosition)
            },
            timestamp,
        )
    }

    override fun lineCount(offset: Int): Float {
        val layout = layoutProvider() ?: return -1F
        val lineIndex = layout.lineIndexOf(offset)
        if (lineIndex >= layout.lineCount()) return -1F
        return layout.lineBottom(lineIndex)
    }

    override fun layoutCoordinates(): Coordinates? {
        val coordinates = context()
        if (coordinates != null && coordinates.isAttached) return coordinates
        return null
    }

    override fun textLayout(): TextLayout? = layoutProvider()

    override fun text(): StyledText {
        val layout = layoutProvider() ?: return StyledText("")
        return layout.input().text()
    }

    override fun boundingBox(offset: Int): Bounds {
        val layout = layoutProvider() ?: return Bounds.zero()
        val length = layout.input().text().length
        // Empty text returns zero bounds, since coerceIn(0, -1) would throw.
        if (length < 1) return Bounds.zero()
        return layout.boundingBox(offset.coerceIn(0, length - 1))
    }

    override fun selectAllSelection(): TextSelection? {
        val layout = layoutProvider() ?: return null
        val length = layout.input().text().length
        // Covers offsets 0 to length; the end anchor's direction is read at the last character, or
        // at 0 for empty text.
        return TextSelection(
            SelectionAnchor(layout.directionAt(0), 0, timestamp),
            SelectionAnchor(layout.directionAt(maxOf(length - 1, 0)), length, timestamp),
            false,
        )
    }

    override fun averageLineWidth(offset: Int): Float {
        val layout = layoutProvider() ?: return -1F
        val lineIndex = layout.lineIndexOf(offset)
        if (lineIndex >= layout.lineCount()) return -1F
        val startX = layout.lineStart(lineIndex)
        val endX = layout.lineEndX(lineIndex)
        // Midpoint of the line's two values, e.g. start 10 and end 50 give 30.
        return startX + (endX - startX) / 2F
    }

    override fun getMetricAt(offset: Int): Float {
        // Without a layout this returns 0, not the -1 used by the line queries.
        val layout = layoutProvider() ?: return 0F
        return metricAt(layout, offset)
    }

    /**
     * The key serves as the selectableId matched in onTextSelectionChange and written into
     * selection anchors.
     */
    override val timestamp: Long
        get() = key

    override val rangeStart: Int
        get() {
            // Returns 0 without a layout, otherwise the cached end offset from getIndex.
            val layout = layoutProvider() ?: return 0
            return getIndex(layout)
        }
}
