/*
 * Settles an animatable float at a target value, either with a velocity-driven decay or through
 * snapOrAnimate with spec. Decay is used only when the velocity heads toward the target and its
 * projected resting point reaches it; every other path resets velocityHolder to 0.
 */
package app.ui

class AnimateFloatContinuation(
    val animatable: AnimatableValue,
    val initialVelocity: Float,
    val spec: ResultMapper<Float>,
    val velocityHolder: FloatHolder3,
    val converter: Selector<Float>,
) {
    suspend operator fun invoke(scope: Offsetter, ranged: Ranged, targetValue: Any) {
        val target = ranged.toFloatValue(targetValue)
        if (target.isNaN()) return
        val startTracker = FloatHolder3()
        // A NaN current value counts as 0, so NaN toward target 5 gives a distance of 5.
        val start = if (animatable.currentValue().isNaN()) 0f else animatable.currentValue()
        startTracker.value = start
        if (start == target) return
        val distanceToTarget = target - start
        // A zero velocity, or one that opposes the distance (start 0, target 10, velocity -3 gives
        // -30), cannot carry the value to the target, so decay is skipped.
        if (distanceToTarget * initialVelocity < 0f || initialVelocity == 0f) {
            snapOrAnimate(animatable, initialVelocity, scope, ranged, targetValue, spec)
            velocityHolder.value = 0f
            return
        }
        val projectedTarget = Decay.decayTarget(converter, start, initialVelocity)
        // Decay only when its resting point reaches or passes the target in the direction of motion
        val direction = if (initialVelocity > 0f) projectedTarget >= target else projectedTarget <= target
        if (direction) {
            val initDeltaValue = createDefault(startTracker.value, initialVelocity)
            Animations.animate(
                initDeltaValue,
                converter,
                false,
                ValueRangeUpdater(target, startTracker, scope, velocityHolder)
            )
        } else {
            snapOrAnimate(animatable, initialVelocity, scope, ranged, targetValue, spec)
            velocityHolder.value = 0f
        }
    }
}
