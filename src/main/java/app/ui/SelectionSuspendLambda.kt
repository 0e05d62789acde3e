/*
 * Loops over pointer events, reading each one in the Main pass and then in the Final pass, and
 * updates the anchor and cursor holders until an end condition is met. The loop ends when every
 * pointer is released, when any change is consumed or out of bounds, or on a stop event; only the
 * stop event sets the caller's flag.
 */
package app.ui

/**
 * Suspending pointer loop that tracks the anchor and cursor changes until the gesture ends.
 */
suspend fun CoroutineScope.selectionSuspend(
    flag: BooleanHolder,
    anchor: Holder2<PropertyInfo>,
    cursor: Holder2<PropertyInfo>
) {
    var changed = false
    while (!changed) {
        val event = awaitPass(PointerEventPass.Main)
        if (event.changes.all { ChangeChecks.isReleased(it) }) changed = true
        if (event.changes.any { it.isConsumed || ChangeChecks.isOutOfBounds(it, size, touchPadding) }) {
            changed = true
        }
        if (EventChecks.isStopEvent(event)) {
            flag.value = true
            changed = true
        }
        val finalEvent = awaitPass(PointerEventPass.Final)
        if (finalEvent.changes.any { it.isConsumed }) changed = true
        val dragHit = EventPointers.isUp(
            event,
            anchor.value.id
        )
        // If the anchor pointer is up, a still-pressed pointer becomes both anchor and cursor;
        // with none pressed, the loop ends.
        if (dragHit) {
            val down = event.changes.firstOrNull { it.isPressed }
            if (down != null) {
                anchor.value = down
                cursor.value = down
            } else {
                changed = true
            }
        } else {
            cursor.value = event.changes
                .firstOrNull { PointerIdOps.same(it.id, anchor.value.id) }
        }
    }
}

private suspend fun CoroutineScope.awaitPass(
    pass: PointerEventPass
): PointerEventState {
    return awaitEvent(pass)
}
