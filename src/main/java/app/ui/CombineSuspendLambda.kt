/*
 * Animates the controller's speed state to 1 using the given speed source, first emitting 0 when
 * the flag is set; the finally block clears the playing flag even on cancellation or failure.
 */
package app.ui

internal suspend fun combineSuspend(
    mutPlayerApi: Boolean,
    pagePlayerState: PlaybackController,
    playbackSpeedState: ValueSource9<Float>,
    canvasWrapper: CanvasWrapper,
) {
    try {
        if (mutPlayerApi) {
            pagePlayerState.getSpeedState().emit(0f)
        }
        pagePlayerState.getSpeedState().animate(
            targetValue = 1f,
            speed = playbackSpeedState,
            onFrame = ActionInvoker8(canvasWrapper, pagePlayerState),
        )
    } finally {
        pagePlayerState.setPlaying(false)
    }
}
