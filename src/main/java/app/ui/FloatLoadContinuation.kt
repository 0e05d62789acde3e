/*
 * Animates a ClockView's runner toward a fixed float with a tween policy and returns the resulting
 * animation state.
 */
package app.ui

class FloatLoadContinuation (
    private val context: ClockView,
    private val value: Float
) {
    suspend fun load(): AnimationState<Float, OptionSet> {
        return ClockView.runnerOf(context).animate(
            value,
            Policies.tween()
        )
    }
}
