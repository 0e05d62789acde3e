/*
 * Per-frame step for a Float animation. It turns the change in the animation's clamped value into
 * a decay step, passes the result to animation, and cancels the scope once the value and the step
 * diverge. prevVelocity holds the running total between frames, so the same holder must be reused
 * on every invocation.
 */
package app.ui

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlin.math.abs

public class FloatDecayStep(
    @JvmField public val startValue: Float,
    @JvmField public val prevVelocity: FloatHolder3,
    @JvmField public val decay: ScrollMetrics,
    @JvmField public val animation: (Float) -> Unit
) : Lambda<Unit>(1), Function1<AnimationScope<Float, OptionSet>, Unit> {

    public override fun invoke(scope: AnimationScope<Float, OptionSet>) {
        val lastUpdatedAnimation = FloatClamp.clamp(
            scope.value.toFloat(),
            startValue
        )
        // This is the change since the last frame. For example, a clamped value of 30f with
        // prevVelocity 20f gives 10f.
        val velocity = lastUpdatedAnimation - prevVelocity.value
        val newVelocity = if (ethereum.enableStrictCoroutineExecuteQoS) {
            try {
                decay.step(velocity)
            } catch (e: CancellationException) {
                scope.cancel()
                0.0f
            }
        } else {
            decay.step(velocity)
        }
        animation(newVelocity)
        // Stop when the step was not fully consumed or the value was clamped.
        if (abs(velocity - newVelocity) > 0.5f ||
            lastUpdatedAnimation != scope.value.toFloat()
        ) {
            scope.cancel()
        }
        // Only the amount decay.step returned is added, so any unconsumed part is included again
        // in the next frame's delta.
        prevVelocity.value += newVelocity
    }
}
