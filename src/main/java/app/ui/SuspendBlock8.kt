package app.ui

// Keeps the drag flag set while the block runs.
internal suspend inline fun suspendBlock8(scope: CoroutineScope3, dragState: DragState, crossinline block: suspend CoroutineScope3.() -> Unit) {
    DragState.getDragFlow(dragState).value = true
    try {
        block(scope)
    } finally {
        DragState.getDragFlow(dragState).value = false
    }
}
