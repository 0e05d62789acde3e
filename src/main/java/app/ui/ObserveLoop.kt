/*
 * Waits for each frame in turn until the coroutine is cancelled.
 */
package app.ui

internal suspend fun CoroutineScope.observeLoop() {
    while (coroutineContext.isActive) {
        withFrameNanos(FrameTick)
    }
}
