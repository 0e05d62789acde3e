/*
 * Handles a selection-handle request against a Controller. It picks the start or end state,
 * rejects the request when the controller is disabled or the offsets are out of bounds, and
 * succeeds early on an unchanged range. Otherwise it sets the selection mode and stores the
 * clamped range.
 */
package app.ui

class SelectionHandler2(
    private val controller: Controller,
) : Function3<Int, Int, Boolean, Boolean?> {
    override fun invoke(fromOffset: Int, toOffset: Int, isStartHandle: Boolean): Boolean {
        return select(fromOffset, toOffset, isStartHandle)
    }

    fun select(fromOffset: Int, toOffset: Int, isStartHandle: Boolean): Boolean {
        val addition = if (isStartHandle) {
            controller.getSelectionState().getStart()
        } else {
            controller.getSelectionState().getEnd()
        }
        // selection holds the chosen state's current range, which TextRange3 reads start and end
        // from below.
        val selection = addition.getLength()
        if (!controller.isEnabled()) {
            return false
        }
        // Example: with length 10, (3, 12) fails on 12 and (-1, 4) fails on -1, while a reversed
        // pair such as (8, 2) passes.
        if (Math.min(fromOffset, toOffset) < 0 || Math.max(fromOffset, toOffset) > addition.length()) {
            return false
        }
        if (fromOffset == TextRange3.getStart(selection) && toOffset == TextRange3.getEnd(selection)) {
            return true
        }

        val range = LongRanges.clampRange(fromOffset, toOffset)
        // Only an end-handle request with distinct offsets gets DEFAULT_MODE; start-handle
        // requests and collapsed ranges get FIRST_MODE.
        if (!isStartHandle && fromOffset != toOffset) {
            controller.getSelectionOwner().setSelectionMode(SelectionMode.DEFAULT_MODE)
        } else {
            controller.getSelectionOwner().setSelectionMode(SelectionMode.FIRST_MODE)
        }
        if (isStartHandle) {
            controller.getSelectionState().setStartRange(range)
        } else {
            controller.getSelectionState().setEndRange(range)
        }
        return true
    }
}
