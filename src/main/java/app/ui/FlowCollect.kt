/*
 * Links a FlowSource to GestureCallbacks. collectMerged launches two children: one calls
 * FlowOps.collectSome inside withPointerScope, and the other forwards drag start, stop, cancel and
 * delta. collectFlowSuspending does the same forwarding through trackDragDeferred.
 */
package app.ui

private suspend fun collectWhileActive(flow: FlowSource, coroutine: GestureCallbacks) {
    flow.withPointerScope {
        FlowOps.collectSome(this, coroutine, it)
    }
}

private suspend fun collectFlow(flow: FlowSource, coroutine: GestureCallbacks) {
    flow.trackDrag(
        { coroutine.onStart(it) },
        { coroutine.onStop() },
        { coroutine.onCancel() },
        { _, delta -> coroutine.onDrag(delta) }
    )
}

// Runs both collectors side by side in a child scope
suspend fun collectMerged(flow: FlowSource, coroutine: GestureCallbacks) {
    runInScope {
        launch { collectWhileActive(flow, coroutine) }
        launch { collectFlow(flow, coroutine) }
    }
}

suspend fun collectFlowSuspending(flow: FlowSource, coroutine: GestureCallbacks) {
    flow.trackDragDeferred(
        { coroutine.onStart(it) },
        { coroutine.onStop() },
        { coroutine.onCancel() },
        { _, delta -> coroutine.onDrag(delta) }
    )
}
