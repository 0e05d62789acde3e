/*
 * Animates speedState to zero through a PlaybackCollector, sets isMuted only on normal completion,
 * and always clears isActive.
 */
package app.ui

internal suspend fun PlaybackController.runCollectJob(started: MotionSpec<Float>, wrapper: CanvasWrapper) {
    try {
        speedState.animate(0.0f, started, block = PlaybackCollector(wrapper, this))
        isMuted = true
    } finally {
        isActive = false
    }
}
