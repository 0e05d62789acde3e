/*
 * Handles drag gestures over a text Layer, keeping all state in that shared Layer. A drag start
 * either begins a word selection at the pressed point or places a collapsed cursor there. Each
 * update adds to the drag offset and extends the selection. Cancel and end both reset the drag
 * state. onDragStart sets the anchor and zeroes the offset, and onDragUpdate reads both.
 */
package app.ui

internal class SelectionDragCallback(
    private val layer: Layer
) : GestureCallbacks {

    /**
     * Clears the drag fields, then picks NONE for an empty selection or SELECT otherwise. The
     * start and end handles show only for a non-empty selection that canSnap allows; the active
     * handle shows only for an empty one.
     */
    private fun reset() {
        layer.setDragState(null)
        layer.setDragPosition(null)
        layer.setDragging(true)
        layer.setSelectionRange(null)

        val emptySelection = LocationMath.isEmpty(layer.textLayout().selection())
        layer.setMode(if (emptySelection) Mode.NONE else Mode.SELECT)

        layer.handles()?.setStartVisible(!emptySelection && canSnap(layer, true))
        layer.handles()?.setEndVisible(!emptySelection && canSnap(layer, false))
        layer.handles()?.setActive(emptySelection && canSnap(layer, true))
    }

    override fun onCancel() {
        reset()
    }

    override fun onDragUpdate(distance: Long) {
        // An unfocused layer or empty text ignores the update entirely, so the offset does not
        // accumulate.
        if (!layer.isFocused()) return

        val length = layer.textLayout().text().length
        if (length == 0) return

        // The offset is a running total, and the drag position below is always anchor plus this
        // total.
        layer.setDragOffset(Offset.plus(layer.dragOffset(), distance))

        layer.handles()?.layout()?.let { handleLayout ->
            layer.setDragPosition(Offset.plus(layer.anchor(), layer.dragOffset()))

            // Without a pinned index, a position outside the handle layout compares the original
            // indices at the anchor and at the drag point. The same index gives Adjustment.None,
            // and a different one gives Adjustment.Word.
            if (layer.pinnedIndex() == null && !handleLayout.contains(layer.dragPosition()!!)) {
                // Outside the text: word adjustment only when the drag moved to another index.
                val startIndex = layer.offsetMapping().toOriginal(handleLayout.offsetAt(layer.anchor()))
                val adjustment = if (
                    startIndex == layer.offsetMapping().toOriginal(handleLayout.offsetAt(layer.dragPosition()!!))
                ) Adjustment.None else Adjustment.Word
                layer.updateSelection(
                    layer.textLayout(),
                    layer.dragPosition()!!,
                    false,
                    false,
                    adjustment,
                    true
                )
            } else {
                val startIndex = layer.pinnedIndex()
                    ?: handleLayout.characterIndexAt(layer.anchor(), false)
                val endIndex = handleLayout.characterIndexAt(layer.dragPosition()!!, false)
                // With no pinned index, a drag still on the starting character returns early, so
                // setDragging(false) is not reached.
                if (layer.pinnedIndex() == null && startIndex == endIndex) return
                layer.updateSelection(
                    layer.textLayout(),
                    layer.dragPosition()!!,
                    false,
                    false,
                    Adjustment.Word,
                    true
                )
            }
        }

        // Reached after a selection update or when the handles have no layout; reset sets dragging
        // back to true.
        layer.setDragging(false)
    }

    override fun onDragEnd() {
        reset()
    }

    /**
     * Long presses and taps are ignored by this callback.
     */
    override fun onLongPress(position: Long) {}

    override fun onTap() {}

    override fun onDragStart(position: Long) {
        if (!layer.isFocused()) return
        // A pending selection prevents a new drag from starting.
        if (layer.pendingSelection() != null) return

        layer.setDragState(DragState.IDLE)
        layer.setDragIndex(-1)
        layer.clearSelection()

        val handleLayout = layer.handles()?.layout()
        // A press inside the handle layout selects the word there, starting from a zero selection,
        // and stores the returned range.
        if (handleLayout != null && handleLayout.contains(position)) {
            if (layer.textLayout().text().length == 0) return
            layer.setCursorVisible(false)
            val range = layer.updateSelection(
                layer.textLayout().copy(selection = LocationMath.Zero),
                position,
                true,
                false,
                Adjustment.Word,
                true
            )
            layer.setSelectionRange(range)
        } else {
            // A press elsewhere maps the pressed offset to an original index and reports a
            // collapsed range, for example (7, 7), through onValueChange with a haptic move.
            layer.handles()?.layout()?.let { layout ->
                // Place a collapsed cursor at the pressed position.
                val offset = layout.offsetAt(position)
                val index = layer.offsetMapping().toOriginal(offset)
                val value = layer.createValue(layer.textLayout().annotatedText(), rangeOf(index, index))
                layer.setCursorVisible(false)
                layer.haptics()?.perform(HapticType.Move)
                layer.onValueChange().invoke(value)
            }
        }

        // The empty-text return above skips these steps, leaving the mode, anchor and offset
        // unchanged.
        layer.setMode(Mode.DRAG)
        layer.setAnchor(position)
        layer.setDragPosition(layer.anchor())
        layer.setDragOffset(Offset.Zero)
    }

}
