/*
 * Wraps a ChannelSource that animates between TargetState values. The animating and snapping calls
 * suspend and hand the channel to helper functions, and the getters read the channel's current
 * values.
 */
package app.ui

class AnimatedState2(
    initialState: TargetState,
    val density: Density,
    canBeSkipped: Function1<
        TargetState,
        Boolean,
    > = AlwaysTrueFilter3,
    visibilityThreshold: Function1<
        Float,
        Float,
    >,
) {

    companion object {
        const val NONE_ID = 0x000000000
    }

    /**
     * Built once per instance and given this object through FloatProvider2, with a tween spec from
     * DefaultSpecs.
     */
    val channel = ChannelSource(
        initialState,
        visibilityThreshold,
        FloatProvider2(this),
        DefaultSpecs.SPEC.tweenSpec(),
        canBeSkipped,
    )

    fun targetState() = channel.targetValue()

    suspend fun animateTo(targetState: TargetState) {
        collectFlow(channel, targetState)
    }

    suspend fun stop() {
        // Stopping animates toward TargetState.Idle rather than cutting the motion off.
        collectFlow(channel, TargetState.Idle)
    }

    suspend fun snapTo(targetState: TargetState) {
        snapChannel(channel, targetState)
    }

    fun sourceState() = channel.sourceValue()

    fun velocity() = channel.velocityValue()

    /**
     * For example, a velocity of -2f gives Reverse, 3f gives Forward, and 0f or NaN gives Idle.
     */
    fun direction() = when {
        (velocity() == 0f || velocity().isNaN()) -> TargetState.Idle
        velocity() > 0f -> TargetState.Forward
        else -> TargetState.Reverse
    }

    fun currentPosition() = channel.positionValue()

    fun remaining() = channel.remainingValue()
}
