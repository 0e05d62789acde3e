package app.ui

class ApplyLambda(
    val viewHost: ViewHost
) : (DragEventWrapper) -> Unit {
    override operator fun invoke(event: DragEventWrapper) {
        handleDragEvent(viewHost, event)
    }
}
