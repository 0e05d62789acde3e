/*
 * Settles the slider state using the offset's velocity, then picks which offset to return.
 */
package app.ui

suspend fun FloatAnimationLambda(receiver: SliderState2Source, offset: PackedOffset): PackedOffset {
    val velocity = receiver.toFloatValue(offset)
    val remaining = receiver.settle(velocity)
    val current = receiver.state.current()
    val lowerBound = receiver.state.range().start()
    // At or beyond either range bound, settle's result is returned as an offset. Otherwise the
    // input offset is returned unchanged.
    return if (current >= receiver.state.range().end() || current <= lowerBound) receiver.toOffset(remaining) else offset
}
