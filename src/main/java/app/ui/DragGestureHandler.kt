/*
 * Moves the text selection as a drag travels over the text. onDragCancel records the start point
 * and either places the cursor (point outside current()) or sets a collapsed selection and anchors
 * handleOffsetIndex. onDrag adds each delta to activeDragId, maps the start and current points to
 * offsets and writes the selection chosen by state.select. onStop and onCancel both call finish,
 * which restores every field to its initial value and returns the state to Idle.
 */
package app.ui

/**
 * Updates the selection while a drag gesture moves over the text.
 */
class DragGestureHandler(
    val state: ComposeState,
    val webView: ValueProducer<Unit>,
) : GestureCallbacks {
    /**
     * Anchor offset for the selection; -1 means none is fixed yet.
     */
    var handleOffsetIndex = -1
    /**
     * Point where the drag began, set by onDragCancel.
     */
    var totalDragCount: Long = Offset.Unspecified
    /**
     * Sum of every delta since the drag began.
     */
    var activeDragId: Long = Offset.Zero
    var activeDragType: Direction =
        Direction.Right

    override fun onDragStart(startPoint: Long) {}

    /**
     * Puts the fields back to their declared starting values, so the next drag begins with no
     * anchor and no accumulated movement.
     */
    private fun finish() {
        // Only resets when a drag start position has been recorded.
        if ((totalDragCount and 0x7fffffff7fffffffL) != 9205357640488583168L) {
            Marker25.onEvent(DragStopped)
            state.stop()
            handleOffsetIndex = -1
            totalDragCount = Offset.Unspecified
            activeDragId = Offset.Zero
            state.setFlag(-1)

            state.setMode(ModeFlags.Idle)
            webView.invoke()
        }
    }

    override fun onStop() {
        finish()
    }

    override fun onCancel() {
        finish()
    }

    override fun onDragEnd() {}

    override fun onDrag(delta: Long) {
        if (!state.isActive() || state.current().value() == null) return
        if (state.text.value().length == 0) return

        val content = state.text
        // Deltas are relative, so they are summed and then added to the start point to get the
        // absolute pointer position.
        activeDragId = Offset.add(activeDragId, delta)
        val position = Offset.add(totalDragCount, activeDragId)

        Marker25.onEvent(DragMoved(position))
        val startOffset: Int
        val endOffset: Int

        val select: Flag
        // With an anchor, or a pointer inside current(), offsets come from indexOf; otherwise
        // offsetOf maps both points.
        if (handleOffsetIndex >= 0 || state.current().contains(position)) {
            startOffset = handleOffsetIndex
                .takeIf { it >= 0 }
                ?: state.current().indexOf(totalDragCount, false)
            endOffset = state.current().indexOf(position, false)
            // Without an anchor, a move that stays on the start offset changes nothing, so it is
            // dropped.
            if (handleOffsetIndex < 0 && startOffset == endOffset) return

            select = Flag.Range
            state.setAnimatedState(AnimatedState.Drag)
        } else {
            startOffset = state.current().offsetOf(totalDragCount)
            endOffset = state.current().offsetOf(position)
            select =
                if (startOffset == endOffset) {
                    Flag.Exact
                } else {
                    Flag.Range
                }
        }

        val currentSelection = content.value().selection()
        var newSelection =
            state.select(
                content.value(),
                startOffset,
                endOffset,
                false,
                select,
                false,
            )

        // The first selection that is not collapsed fixes the anchor at its start for the rest of
        // the drag.
        if (handleOffsetIndex == -1 && !newSelection.collapsed()) {
            handleOffsetIndex = newSelection.startOf()
        }

        if (newSelection.isReversed()) {
            newSelection = Marker25.flip(newSelection)
        }

        // An overlapping selection keeps the previous handle. If only one edge moved, that edge
        // names the handle. Otherwise the midpoints are compared: new 10..20 (15) against old 2..6
        // (4) gives Right.
        val newHandle =
            if (newSelection.intersects(currentSelection)) {
                activeDragType
            } else if (newSelection.startOf() != currentSelection.startOf() && newSelection.endOf() == currentSelection.endOf()) {
                Direction.Left
            } else if (newSelection.startOf() == currentSelection.startOf() && newSelection.endOf() != currentSelection.endOf()) {
                Direction.Right
            } else if (newSelection.endOf().plus(
                    newSelection.startOf()
                ) / 2f > currentSelection.startOf().plus(currentSelection.endOf()) / 2f
            ) {
                Direction.Right
            } else {
                Direction.Left
            }

        activeDragType = newHandle
        // A selection that is already a range is never replaced by a collapsed one during the
        // drag.
        if (currentSelection.collapsed() || !newSelection.collapsed()) {
            content.setSelection(newSelection)
        }
        state.update(activeDragType, position)
    }

    override fun onDragCancel(startPoint: Long) {
        // Inactive state ignores the gesture, and the fields keep their previous values.
        if (!state.isActive()) return

        Marker25.onEvent(DragStarted(startPoint))

        state.update(activeDragType, startPoint)

        state.setActive(false)
        state.setMode(ModeFlags.Drag)
        totalDragCount = startPoint
        activeDragId = Offset.Zero
        state.setFlag(-1)

        if (state.current().value() == null) return

        // A start point outside current() only moves the cursor. It sends feedback, reactivates
        // the state and leaves no anchor.
        if (!state.current().contains(startPoint)) {
            val startOffset = state.current().offsetOf(startPoint)

            state.callback()?.invoke(FeedbackType.formatValue())

            state.text.setOffset(startOffset)
            state.setActive(true)
            state.setAnimatedState(AnimatedState.Start)
            return
        }

        if (state.text.value().length == 0) return

        val startOffset = state.current().offsetOf(startPoint)

        // Both ends are the start offset, so the selection begins collapsed, and its start becomes
        // the anchor.
        val clearSelection =
            state.select(
                ByDByte(state.text.value(), SelectionRange.Zero),
                startOffset,
                startOffset,
                false,
                Flag.Range,
            )

        state.text.setSelection(clearSelection)

        state.setAnimatedState(AnimatedState.Drag)
        handleOffsetIndex = clearSelection.startOf()
    }
}
