/*
 * Opens a pointer scope on the flow source, passing the target, the callbacks and a streak tracker
 * over its pointer source.
 */
package app.ui

class PointerAction(
    private val target: DragTarget,
    private val callbacks: GestureCallbacks
) : SuspendAction {

    override suspend fun execute(source: FlowSource) {
        val state = StreakTracker(source.pointerSource())
        PointerEventsKt.withPointerScope(source, PageLoadSuspendLambda(target, state, callbacks, null))
    }
}
