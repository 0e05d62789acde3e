/*
 * Turns pointer gestures into text selection changes. A drag clears the anchor and stores the
 * touched position, and each later move starts from that anchor. move commits the forward-ordered
 * range to host and signals a selection change. A lastIndex of -1 means there is no anchor yet.
 * Release returns the host to idle.
 */
package app.ui

@Marker4
internal class SelectionMover(val host: Flag, val onSelectionChanged: () -> Unit) :
    ComposeState {
    var lastIndex: Int = -1
    var lastOffset = PointerOffset.Unspecified

    private fun move(position: Long, sink: Paginator, extend: Boolean): Long {
        // With no anchor index, the anchor comes from lastOffset, the position that onDrag saved.
        val start = if (lastIndex < 0) {
            host.layout.offsetIndex(lastOffset, false)
        } else {
            lastIndex
        }
        val current = host.layout.offsetIndex(position, false)
        var selection = host.moveSelection(
            host.current.text, start, current, false,
            sink, false, extend
        )
        // Only the first valid selection after a reset fixes the anchor; later moves keep it.
        if (lastIndex == -1 && !LocationMath.isInvalid(selection)) {
            lastIndex = LocationMath.indexOf(selection)
        }
        // A reversed range is flipped before commit, so the host stores it start-first.
        if (LocationMath.isReversed(selection)) {
            selection = Constants.flip(selection)
        }
        host.current.commit(selection)
        host.notifyChanged(SnapshotKind.Selection)
        return selection
    }

    override fun onStart(position: Long): Boolean {
        Constants.record(SelectionEvent.Start)
        return true
    }

    override fun onEnd(position: Long): Boolean {
        Constants.record(SelectionEvent.End)
        return true
    }

    override fun onDrag(position: Long, direction: Paginator): Boolean {
        if (host.canSelect() && host.current.text.length != 0) {
            Constants.record(SelectionEvent.Drag)
            host.setState(SelectionState.Active)
            onSelectionChanged()
            // The anchor is cleared before lastOffset is set, so move below takes its start from
            // this drag position.
            host.clearSelection(-1)
            lastIndex = -1
            lastOffset = position
            lastIndex = LocationMath.indexOf(move(position, direction, true))
            return true
        }
        return false
    }

    override fun onPress(position: Long, sink: Paginator): Boolean {
        if (host.canSelect() && host.current.text.length != 0) {
            Constants.record(NewSelection(position))
            move(position, sink, false)
            return true
        }
        return false
    }

    override fun onRelease() {
        Constants.record(SelectionEvent.Release)
        host.setState(SelectionState.Idle)
    }
}
