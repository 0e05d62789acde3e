package app.ui

/**
 * Gesture handler that calls [first] once a pointer goes down and [second] once that
 * pointer is released or no longer reported.
 */
internal fun onPressAndRelease(
    first: Function0<Unit>,
    second: Function0<Unit>
): suspend PointerScope.() -> Unit = {
    val down = awaitDown()
    first.invoke()
    while (true) {
        val event = awaitEvent()
        val change = event.changes.firstOrNull { it.id == down.id }
        if (change == null || change.isReleased()) {
            second.invoke()
            break
        }
    }
}
