package app.ui

import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive

/**
 * Runs [block] inside a single pointer-event scope, bound to the caller's coroutine context.
 */
suspend fun PointerInputScope.awaitEachGesture(block: suspend AwaitPointerEventScope.() -> Unit) {
    val context = coroutineContext
    awaitPointerEventScope(GestureLoopBlock(context, block, null))
}

/**
 * Opens a pointer-event scope and waits there until all pointers are up.
 */
suspend fun PointerInputScope.awaitAllPointersUp() {
    awaitPointerEventScope(PointersUpBlock(null))
}

@Deprecated(
    message = "Use awaitEachGesture instead. forEachGesture() can drop events between gestures.",
    replaceWith = ReplaceWith(expression = "awaitEachGesture(block)")
)
suspend fun PointerInputScope.forEachGesture(block: suspend PointerInputScope.() -> Unit) {
    val context = coroutineContext
    while (context.isActive) {
        try {
            block()
            awaitAllPointersUp()
        } catch (e: CancellationException) {
            if (context.isActive) {
                // Only the gesture was cancelled: wait for release before starting the next one.
                awaitAllPointersUp()
            } else {
                throw e
            }
        }
    }
}

/**
 * Returns true when no change of the current event is pressed.
 */
fun AwaitPointerEventScope.allPointersUp(): Boolean {
    val changes = currentEvent.changes
    val size = changes.size
    var anyPressed = false
    for (i in 0 until size) {
        if (changes[i].pressed) {
            anyPressed = true
            break
        }
    }
    return !anyPressed
}

/**
 * Suspends until an event arrives in which no pointer is pressed.
 */
suspend fun AwaitPointerEventScope.awaitAllUp(pass: PointerPass = PointerPass.Default) {
    if (allPointersUp()) {
        return
    }
    do {
        val changes = awaitPointerEvent(pass).changes
        val size = changes.size
        var anyPressed = false
        for (i in 0 until size) {
            if (changes[i].pressed) {
                anyPressed = true
                break
            }
        }
    } while (anyPressed)
}
