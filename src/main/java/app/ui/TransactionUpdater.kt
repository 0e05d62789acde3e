/*
 * Accumulates each incoming offset into anchor, pushes target plus anchor into the state, then
 * rebuilds the text selection around the cursor, with reversed deciding which end moves.
 */
package app.ui

/** Moves the anchor by the given offset and updates the selection accordingly. */
class TransactionUpdater(
    val anchor: LongValue3,
    val state: ComposeState,
    val selection: Selection,
    val target: LongValue3,
    val reversed: Boolean,
) : LambdaBase<Unit>(2), BinaryFunction2<Input, Offset, Unit> {

    override fun invoke(event: Input, offset: Offset) =
        updateSelection(event, offset.packedValue())

    fun updateSelection(event: Input, offset: Long) {
        anchor.value = Offset.plus(anchor.value, offset)
        // anchor is updated before this check, so offsets keep accumulating even when no layout
        // exists.
        val currentLayout = ComposeState.layoutStateOf(state).currentLayout() ?: return
        val rawOffset = Offset.plus(target.value, anchor.value)
        state.updateRange(selection, rawOffset)
        // When reversed, the start follows the cursor and the end keeps the current range's max;
        // otherwise the start keeps the min and the end follows the cursor.
        val newSelectionStart = if (reversed) currentLayout.offsetFor(state.cursorOffset())
        else TextLayout.getMin(ComposeState.textOf(state).layout().packedRange())
        val newSelectionEnd = if (reversed) TextLayout.getMax(ComposeState.textOf(state).layout().packedRange())
        else currentLayout.offsetFor(state.cursorOffset())
        val previousSelection = ComposeState.textOf(state).layout().packedRange()
        val newSelection = state.select(
            ComposeState.textOf(state).layout(),
            newSelectionStart,
            newSelectionEnd,
            reversed,
            TextElement.defaultCount(),
        )
        // Avoid deselect.
        if (!TextLayout.isCollapsed(previousSelection) &&
            TextLayout.isCollapsed(newSelection)
        ) return
        // Reached only when the old range was collapsed or the new one is not.
        ComposeState.textOf(state).setSelection(newSelection)
    }
}
