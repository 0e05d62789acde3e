/*
 * Moves a float animation toward a shared target, looping until a pass ends with its flag cleared.
 * If the time window is non-empty and the gap is at least the threshold, it first snaps one
 * threshold step toward the target. It then animates the rest at a capped speed and may wait.
 * Otherwise it snaps by the whole gap and waits a fixed time.
 */
package app.ui

import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sign

private suspend fun StateStore.AnimateFloatContinuation2(
    targetState: FloatHolder,
    animatable: Holder2<AnimationState<Float, AnimationVector1D>>,
    animatable2: Holder2<TimeWindow2>,
    threshold: Float,
    state: AnimationRunner,
    velocityScale: Float,
    animationSpec: AnimationSpec2
) {
    val no_value_changes = BooleanHolder()

    no_value_changes.value = true

    while (no_value_changes.value) {

        // The flag is cleared each pass, so the loop stops unless the step callback, which gets
        // this holder, or the awaitAnimation result sets it again.
        no_value_changes.value = false

        val delta = targetState.value - animatable.value.value

        if (!animatable2.value.isEmpty() && !(abs(delta) < threshold)) {

            val boostAmount = sign(delta) * threshold

            state.snap(this, boostAmount)

            animatable.value = animatable.value.copyWith(
                value = animatable.value.value + boostAmount
            )

            val velocityFactor = abs(targetState.value - animatable.value.value) / velocityScale

            @Suppress("NAME_SHADOWING")
            val velocityScale = velocityFactor.roundToInt().coerceAtMost(100)

            state.animateStep(
                this,
                animatable.value,
                targetState.value,
                velocityScale,
                AnimationStepCallback(state, animatable2, targetState, animationSpec, no_value_changes)
            )

            // The flag was false before animateStep, so if it is true now the callback has already
            // asked for another pass and the wait is skipped.
            if (!no_value_changes.value) {
                no_value_changes.value = state.awaitAnimation(
                    info = animatable2,
                    targetState = targetState,
                    spring = animationSpec,
                    animationState = animatable,
                    animationDuration = 50L - velocityScale
                )
            }

        } else {

            state.snap(
                stateStore = this,
                target = delta
            )

            no_value_changes.value = state.awaitAnimation(
                info = animatable2,
                targetState = targetState,
                spring = animationSpec,
                animationState = animatable,
                animationDuration = 50L
            )

        }
    }
}
