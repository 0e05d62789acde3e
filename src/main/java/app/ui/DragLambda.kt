/*
 * Drag handler that adds each event's movement since the previous event to a slider state, records
 * the latest offsets, and consumes the event when the applied change strays from the requested
 * one.
 */
package app.ui

import kotlin.math.abs

internal class DragLambda(
    @JvmField val startValue: FloatHolder3,
    @JvmField val sliderState: FloatState,
    @JvmField val lastOffset: FloatHolder3
) : LambdaBase(1),
    Function1<DragEvent<Float, OptionSet>, Unit> {

    override operator fun invoke(event: DragEvent<Float, OptionSet>) {
        val currentFloat = event.value.toFloat()
        val delta = currentFloat - startValue.value
        val beforeUpdate = sliderState.value
        sliderState.value = beforeUpdate + delta
        val actualDelta = abs(beforeUpdate - sliderState.value)
        startValue.value = event.value.toFloat()
        lastOffset.value = event.otherValue.toFloat()
        // Example: start 10, event 15 gives delta 5; if state 2 reads back 3 instead of 7,
        // actualDelta is 1, difference 4, so consumed.
        if (abs(delta - actualDelta) > 0.5f) {
            event.consume()
        }
    }
}
