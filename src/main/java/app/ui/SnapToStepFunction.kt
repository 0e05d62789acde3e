/*
 * Snaps a slider value to the range and its optional ticks, and reports whether it changed. A
 * change is written to the slider state as one packed Long, either through onValueChange or
 * directly, and then onDone is called.
 */
package app.ui

import kotlin.math.abs

class SnapToStepFunction(
    private val range: SortedRange<Float>,
    private val state: SliderState2,
) : Function1<Float, Boolean> {

    /**
     * Snap to value based on step policy, return true if the value has changed.
     */
    fun snapTo(rawValue: Float): Boolean {
        // Clamping first means tick search only sees values inside the range.
        val target = clamp(rawValue, range.start, range.endInclusive).let { v ->
            if (state.steps > 0) {
                // The closest tick wins; on ties the later tick is taken
                var minDistance = v
                var closest = v
                // steps counts inner ticks, so steps + 2 ticks are tried; for range 0..1 and 3
                // steps the ticks are 0, 0.25, 0.5, 0.75 and 1, and 0.6 snaps to 0.5.
                for (tickIndex in 0..state.steps + 1) {
                    val tick = lerp(range.start, range.endInclusive, tickIndex.toFloat() / (state.steps + 1))
                    val distance = tick - v
                    if (abs(distance) <= minDistance) {
                        minDistance = abs(distance)
                        closest = tick
                    }
                }
                closest
            } else {
                v
            }
        }
        // Compares floats directly, and callbacks run only when this returns true.
        return (target != state.currentOffset).also { changed ->
            if (changed) {
                // Target and anchor are packed into one Long so they can be compared and delivered
                // together.
                val next = FloatBits2.packed(target, state.anchorOffset)
                val prev = FloatBits2.packed(state.currentOffset, state.anchorOffset)
                if (prev != next) {
                    // Without a listener, both halves of the packed value are written straight
                    // into the state.
                    state.onValueChange?.invoke(next) ?: run {
                        state.setRawOffsetStart(LongPair2.first(next))
                        state.setAnchor(LongPair2.second(next))
                    }
                }
                // Runs after any float change, even when the packed values matched and nothing was
                // written.
                state.onDone?.invoke()
            }
        }
    }

    /**
     * Lets this object be passed wherever a Float-to-Boolean function is expected.
     */
    override fun invoke(value: Float): Boolean = snapTo(value)

}
