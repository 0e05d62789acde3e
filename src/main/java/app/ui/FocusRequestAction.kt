package app.ui

internal class FocusRequestAction(private val focusTracker: FocusTracker) :
    (FocusChangeHandler) -> Unit {
    override fun invoke(focusManager: FocusChangeHandler) = focusManager.requestFocus()

    fun FocusChangeHandler.requestFocus() {
        val root = focusTracker.rootView

        // We don't want to change a view that already has focus, or contains the focused view,
        // to receive focus again.
        if (!root.isFocused && !root.hasFocus()) {
            val inputHandler = focusTracker.owner.keyInputHandler()
            val hostView = focusTracker.hostView
            val direction = direction().toDirection()
            // The host view's focused rectangle is the origin for the directional search inside
            // root.
            val focusedRect = inputHandler.focusedRect(hostView, root)
            val didFocus = root.requestFocusInDirection(direction, focusedRect)
            if (!didFocus) {
                // Runs only when no view under root accepted focus in that direction.
                fallback()
            }
        }
    }
}
