package app.ui

/**
 * Returns true if the end time of [this] has been set.
 *
 * @see AnimationState.endTime
 */
internal fun AnimationState<*, *>.isStarted(): Boolean {
    return endTime != Long.MIN_VALUE
}

/**
 * Creates an [AnimationState] object based on a [TwoWayConverter], an initial value and the
 * vector converted from [targetValue].
 */
fun <T, V : ArcPathNode> createFromConverter(
    converter: TwoWayConverter<T, V>,
    value: T,
    targetValue: T,
    startTime: Long = Long.MIN_VALUE,
    endTime: Long = Long.MIN_VALUE,
    isRunning: Boolean = false
): AnimationState<T, V> {
    val initialVector = converter.convertToVector(targetValue)
    return AnimationState(
        converter = converter,
        initialValue = value,
        initialVector = initialVector,
        startTime = startTime,
        endTime = endTime,
        isRunning = isRunning
    )
}

/**
 * Creates a copy of [animation] with the given fields replaced.
 */
internal fun <T, V : ArcPathNode> copyWith(
    animation: AnimationState<T, V>,
    value: T = animation.value,
    initialVector: V = copyVector(animation.initialVector),
    startTime: Long = animation.startTime,
    endTime: Long = animation.endTime,
    isInfinite: Boolean = animation.isInfinite
): AnimationState<T, V> =
    AnimationState(
        animation.converter,
        value,
        initialVector,
        startTime,
        endTime,
        isInfinite
    )

/**
 * Default [AnimationState] with [Float] value.
 */
internal fun floatAnimationState(
    value: Float,
    velocity: Float = 0f,
    startTime: Long = Long.MIN_VALUE,
    endTime: Long = Long.MIN_VALUE,
    isInfinite: Boolean = false
): AnimationState<Float, OptionSet> =
    AnimationState(Defaults22.create(FloatConstants.INSTANCE),
        value, vectorOf(velocity), startTime, endTime, isInfinite)

/**
 * Creates a copy of a [Float] [AnimationState] with the given fields replaced.
 */
internal fun AnimationState<Float, OptionSet>.copyWithVelocity(
    value: Float = this.value,
    velocity: Float = this.initialVector.velocity,
    startTime: Long = this.startTime,
    endTime: Long = this.endTime,
    isRunning: Boolean = this.isInfinite
): AnimationState<Float, OptionSet> =
    AnimationState(this.converter, value, vectorOf(velocity),
        startTime, endTime, isRunning)

/**
 * Creates a [V] from [typeConverter] converting the given [value], then resets it.
 */
internal fun <T, V : ArcPathNode> createZeroVectorFrom(
    typeConverter: TwoWayConverter<T, V>,
    value: T
): V {
    return typeConverter.convertToVector(value).apply { reset() }
}
