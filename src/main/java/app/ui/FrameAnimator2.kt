/*
 * Per-frame callback that advances an AnimationState toward a shared target and reports how far
 * the value moved on each frame. The first frame only records its time. Each later frame measures
 * the time since the previous frame, because startTime is overwritten on every call.
 */
package app.ui

import kotlin.math.roundToLong

class FrameAnimator(
    @JvmField val state: AnimationState,
    @JvmField val duration: Float,
    @JvmField val onUpdate: (delta: Float) -> Unit,
) : (Long) -> Unit {

    fun advanceTo(frameTime: Long) {
        if (state.startTime == Long.MIN_VALUE) {
            state.startTime = frameTime
        }

        val lastValue = AnimationVector1D(state.value)
        val playtime =
            if (duration == 0f) state.animation.evaluate(
                AnimationVector1D(state.value),
                AnimationState.targetVector,
                state.velocity
            )
            else ((frameTime - state.startTime) / duration).roundToLong()

        val currentValue = state.animation.evaluateWith(
            playtime,
            lastValue,
            AnimationState.targetVector,
            state.velocity
        ).value

        state.velocity = state.animation.evaluateNext(
            playtime,
            lastValue,
            AnimationState.targetVector,
            state.velocity
        )

        state.startTime = frameTime

        // Previous value minus new value, so a move from 10 to 4 reports 6.
        val delta = state.value - currentValue
        state.value = currentValue

        onUpdate(delta)
    }

    override fun invoke(p1: Long): Unit = advanceTo(p1)
}
