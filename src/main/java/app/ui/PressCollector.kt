/*
 * Runs one press gesture: it waits for the first down, drops it unless isPressed accepts its
 * position, and waits until the pointer passes the slop. It then reports the press and a first
 * onRelease with the slop offset, and forwards drag changes until the drag ends (onEnd) or is
 * cancelled (onCancel).
 */
package app.ui

class PressCollector(
    val isPressed: (Offset) -> Boolean,
    val onPress: (Offset) -> Unit,
    val onRelease: (PropertyInfo, Offset) -> Unit,
    val onCancel: () -> Unit,
    val onEnd: () -> Unit,
) : suspend (GestureScope) -> Unit {

    override suspend fun invoke(scope: GestureScope) {
        val down = scope.awaitFirstChange(true)
        if (!isPressed(Offset.pack(down.position))) {
            return
        }
        var slopOffset = Offset.zero()
        var change: PropertyInfo?
        // Wait until the pointer passes the slop or the gesture is cancelled
        do {
            // The loop repeats while changes arrive unconsumed, and the callback keeps only the
            // latest slop. A null result means cancellation and ends the gesture silently.
            change = scope.awaitSlop(down.timeout()) { _, slop -> slopOffset = slop }
        } while (change != null && !change.isConsumed())
        if (change == null) {
            return
        }
        onPress(Offset.pack(change.position))
        onRelease(change, Offset.pack(slopOffset))
        // PressEmitter sends each later drag change to onRelease as well, so onRelease runs once
        // for the slop and then once per move.
        if (!scope.trackDrag(change.timeout(), PressEmitter(onRelease))) {
            onCancel()
        } else {
            onEnd()
        }
    }
}
