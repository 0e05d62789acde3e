package app.ui

/**
 * Lambda that detaches the drag event from the given host.
 */
internal class DetachLambda(private val dragEvent: DragEventWrapper) : LambdaBase<DetachResult>(1), SingleArgFunction<Host, DetachResult> {
    /** Detaches drag event from target if attached. */
    override fun invoke(target: Host): DetachResult {
        if (!target.view().isAttached()) {
            return DetachResult.Skipped
        }
        target.getCallbacks()?.detach(dragEvent)
        target.setCallbacks(null)
        target.setHandler(null)
        return DetachResult.Detached
    }
}
