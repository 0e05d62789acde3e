package app.ui

/**
 * Time source that reads the current time from [state].
 */
class FrameTimeSource2(
    private val state: ComposeState
) : TimeSource3 {
    /**
     * Returns the time of the frame state of [state].
     */
    override fun currentNanos(): Long {
        return state.frameState(true).nanos()
    }
}
