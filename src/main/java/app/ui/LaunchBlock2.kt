package app.ui

/**
 * Clears the captured [transitionTracker] when invoked.
 */
internal class LaunchBlock2(private val transitionTracker: TransitionTracker) : () -> Unit {
    override fun invoke() {
        transitionTracker.clear()
    }
}
