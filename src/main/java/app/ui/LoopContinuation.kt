/*
 * Shows a popup on a touch or stylus long press. If the pointer lifts or cancels within the
 * long-press timeout, nothing is shown. Otherwise pressed is set and the popup shown, then the
 * gesture waits for the up event and consumes it.
 */
package app.ui

internal suspend fun LoopContinuation(
    scope: CoroutineScope3,
    popup: Popup,
    source: LaunchScope,
): Unit {
    val pressed = mutableValueOf(false)
    val timeoutMillis = scope.viewConfiguration.longPressTimeoutMillis
    val pass = EventPass.Main
    val down = scope.awaitFirstDown(pass = pass)
    // Only touch and stylus pointers are handled.
    if (down.type != PointerKind.Touch && down.type != PointerKind.Stylus) {
        return
    }
    try {
        try {
            // Returning normally here means the press ended before the timeout, so no popup is
            // shown.
            scope.withTimeout(timeoutMillis) { waitForUpOrCancellation(pass) }
        } catch (e: GestureTimeoutException) {
            source.launch(start = StartMode.Undispatched) {
                pressed.value = true
                popup.show()
            }
            // After the popup shows, the up event, if any, is consumed.
            scope.waitForUpOrCancellation(pass)?.consume()
        }
    } finally {
        // Runs on every exit, including cancellation, so pressed never stays true.
        pressed.value = false
    }
}
