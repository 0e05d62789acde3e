/*
 * Handles one animation frame. The frame value is bounded by scale: at least scale when positive,
 * at most when negative, zero when scale is zero. The holder then advances by the change. The
 * animation is cancelled when the bounding or the limiter altered the step.
 */
package app.ui

class ValueUpdateLambda(private val scale: Float, private val holder: FloatHolder3, private val limiter: ItemLayoutStrategy) : (AnimationState<Float, OptionSet>) -> Unit {
    fun update(state: AnimationState<Float, OptionSet>) {
        val value = when {
            scale > 0.0f -> MathUtils2.max(state.value, scale)
            scale < 0.0f -> MathUtils2.min(state.value, scale)
            else -> 0.0f
        }
        val delta = value - holder.value
        val allowed = limiter.clamp(delta)
        // With scale 5, state 3 and holder 1, value is 5 and delta 4; 5 differs from 3, so the
        // animation is cancelled.
        if (delta != allowed || value != state.value) {
            state.cancel()
        }
        // The holder always advances by the unclamped delta, including on the frame that cancels.
        holder.value += delta
    }

    override fun invoke(p1: AnimationState<Float, OptionSet>) {
        update(p1)
    }
}
