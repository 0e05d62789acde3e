/*
 * Consumes toggle states from a channel. When a state differs from the one recorded for the
 * current direction, it is stored, the animation runs toward 1 or 0, the direction flag flips and
 * resetCallback is called.
 */
package app.ui

internal suspend fun ToggleAnimation(
    state: UpdateChannel<ToggleState>,
    collapsing: AnimationRunner<Float, MotionVector>,
    expanding: MotionSpec<Float>,
    resetCallback: (() -> Unit)?,
    callbackJob: MutableValueHolder<Boolean>,
    lastState: MutableValueHolder<ToggleState>,
    pendingState: MutableValueHolder<ToggleState>
) {
    for (received in state) {
        // Prefer the most recent value already waiting in the channel
        val snapshot = state.tryTake().valueOrNull() ?: received
        val target = if (callbackJob.currentValue()) 1.0f else 0.0f
        // When the flag is true, the state is compared with lastState but stored into
        // pendingState. When it is false, it is compared with pendingState and stored into
        // lastState.
        val expected = if (callbackJob.currentValue()) lastState.unwrapState() else pendingState.unwrapPendingState()
        if (snapshot != expected) {
            if (callbackJob.currentValue()) {
                pendingState.writePendingState(snapshot)
            } else {
                lastState.writeState(snapshot)
            }
            collapsing.run(target, expanding)
            // The flag flips only after run returns, so the next value picks the opposite target.
            callbackJob.assignValue(!callbackJob.currentValue())
            if (resetCallback != null) {
                resetCallback()
            }
        }
    }
}
