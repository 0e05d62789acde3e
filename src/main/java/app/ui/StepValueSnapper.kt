/*
 * A callback that clamps a float into range and, when steps is positive, snaps it to the nearest
 * of steps + 2 evenly spaced ticks. If the result differs from state.anchorOffset, it packs the
 * result with currentOffset and hands it to onOffsetChanged, or to the two setters when there is
 * no handler. It then calls onFinished and returns true; otherwise it returns false.
 */
package app.ui

internal class StepValueSnapper(
    private val range: SortedRange<Float>,
    private val state: SliderState2
) : SingleArgFunction<Float, Boolean> {

    override operator fun invoke(value: Float): Boolean =
        this@StepValueSnapper.snap(value)

    fun snap(argValue: Float): Boolean {
        val snappedValue = calculateSnappedValue(argValue)
        return if (snappedValue != state.anchorOffset) {
            val snappedTarget = FloatBits2.pack(state.currentOffset, snappedValue)
            val currentTarget = FloatBits2.pack(state.currentOffset, state.anchorOffset)
            if (!LongPair2.equalsRaw(snappedTarget, currentTarget)) {
                val handler = state.onOffsetChanged
                if (handler != null) {
                    handler(LongPair2.toOffset(snappedTarget))
                } else {
                    state.setCurrentOffset(LongPair2.hi(snappedTarget))
                    state.setDragOffset(LongPair2.lo(snappedTarget))
                }
            }
            state.onFinished?.invoke()
            true
        } else {
            false
        }
    }

    private fun calculateSnappedValue(argValue: Float): Float {
        val bounded = MathUtils2.clampFloat(argValue, range.start, range.endInclusive)
        if (state.steps <= 0) {
            return bounded
        }
        // Start from the full range width so that a nearest tick is found for any range
        var delta = range.endInclusive - range.start
        val stride = state.steps + 1
        var snapValue = bounded
        var index = 0
        // Example: range 0..1 with steps = 3 gives stride 4 and candidates 0, 0.25, 0.5, 0.75 and
        // 1. The value 0.6 snaps to 0.5, since a diff of 0.1 beats 0.15. Because the test uses <=,
        // a tie goes to the later candidate.
        while (index <= stride) {
            val candidate = lerp(range.start, range.endInclusive, index.toFloat() / stride)
            val diff = candidate - bounded
            if (kotlin.math.abs(diff) <= delta) {
                snapValue = candidate
                delta = kotlin.math.abs(diff)
            }
            index += 1
        }
        return snapValue
    }
}
